/*
 * Invisible trampoline screen. Companion.start launches it from a given activity with the enter
 * transition suppressed. onCreate then finishes it at once, and onDestroy suppresses the exit
 * animation. Launch errors are caught and only printed.
 */
package com.bellevo.cleanandroid.function.ads;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public final class FrontStartActivity extends Activity {
   public static final FrontStartActivity.Companion Companion = new FrontStartActivity.Companion();

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.finish();
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      this.overridePendingTransition(0, 0);
   }

   public static final class Companion {
      public Companion() {
      }

      public final void start(Activity context) {
         try {
            Intent intent = new Intent(context, FrontStartActivity.class);
            // setFlags replaces any flags the intent already had rather than adding to them.
            intent.setFlags(268435456);
            context.startActivity(intent);
            context.overridePendingTransition(0, 0);
         } catch (Exception e) {
            e.printStackTrace();
         }

      }
   }
}
