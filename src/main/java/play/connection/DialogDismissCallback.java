package play.connection;

import android.app.Dialog;

/**
 * Runs when the update finishes: it ends the resolution, then closes the updating dialog if it is
 * still showing.
 */
public final class DialogDismissCallback extends AbstractAction {
   public final Dialog dialog;
   public final ResolutionRunnable parent;

   public DialogDismissCallback(ResolutionRunnable parent, Dialog dialog) {
      this.parent = parent;
      this.dialog = dialog;
   }

   @Override
   public final void execute() {
      parent.lifecycle.finishResolution();
      if (this.dialog.isShowing()) {
         this.dialog.dismiss();
      }

   }
}
