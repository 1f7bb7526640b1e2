/*
 * Picks the screen-locker fragment class and its tag from the type and the SDK-ready flag. The
 * athome flag is never read.
 */
package app.config;

import android.os.Bundle;

import app.provider.LockerFragmentProvider;

import com.bellevo.cleanandroid.function.locker.ScreenLocker2TopFragment;
import com.bellevo.cleanandroid.function.locker.ScreenLockerFragment;
import com.bellevo.cleanandroid.function.locker.ScreenLockerNewFragment;

public final class LockerProvider implements LockerFragmentProvider {
   @Override
   public LockerFragmentProvider.FragmentSpec buildFragmentSpec(boolean athome, boolean sdkReady, int type) {
      LockerFragmentProvider.FragmentSpec spec = new LockerFragmentProvider.FragmentSpec();
      // Type 1 wins only when sdkReady is true. Type 1 with sdkReady false falls to the new-style
      // fragment, and type 0 with sdkReady true gets the plain locker.
      if (type == 1 && sdkReady) {
         spec.fragmentClass = ScreenLocker2TopFragment.class;
         spec.tag = "SL2TopFragment";
      } else if (sdkReady) {
         spec.fragmentClass = ScreenLockerFragment.class;
         spec.tag = "SLFragment";
      } else {
         spec.fragmentClass = ScreenLockerNewFragment.class;
         spec.tag = "SLNewFragment";
      }

      // The arguments are always an empty bundle.
      spec.args = new Bundle();
      return spec;
   }
}
