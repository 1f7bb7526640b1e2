/*
 * When zaa fires, ends the parent runnable's pending resolution and closes the dialog that
 * runnable created.
 */
package play.connection;

import android.app.Dialog;

import com.google.android.gms.common.api.internal.zabw;

public final class DialogDismissCallback extends zabw {
   public final Dialog dialog;
   public final ResolutionRunnable parent;

   public DialogDismissCallback(ResolutionRunnable parent, Dialog dialog) {
      this.parent = parent;
      this.dialog = dialog;
   }

   @Override
   public final void zaa() {
      parent.lifecycle.finishResolution();
      // Resolution is finished first. The dialog is dismissed only if it is still showing.
      if (this.dialog.isShowing()) {
         this.dialog.dismiss();
      }

   }
}
