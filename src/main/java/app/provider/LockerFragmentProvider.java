/*
 * An implementation returns a FragmentSpec for the given flags and type. FragmentSpec has public
 * mutable fields, and any left unset stay null.
 */
package app.provider;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * Picks the fragment the lock screen shows; handed to CallbackRegistry at startup.
 */
public interface LockerFragmentProvider {
    FragmentSpec buildFragmentSpec(boolean athome, boolean sdkReady, int type);

    final class FragmentSpec {
        public Class<? extends Fragment> fragmentClass;
        public String tag;
        public Bundle args;
    }
}
