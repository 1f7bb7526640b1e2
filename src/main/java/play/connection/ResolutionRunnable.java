/*
 * Handles a failed connection for a lifecycle callback. It tries, in order, a resolution intent,
 * the user-resolvable error flow and a dialog for error code 18, and otherwise reports the
 * failure.
 */
package play.connection;

import android.app.Dialog;

import androidx.annotation.MainThread;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiActivity;

public final class ResolutionRunnable implements Runnable {
   public final ConnectionResultHolder resultHolder;
   public final ResolvingLifecycleCallback lifecycle;

   public ResolutionRunnable(ResolvingLifecycleCallback lifecycle, ConnectionResultHolder resultHolder) {
      this.lifecycle = lifecycle;
      this.resultHolder = resultHolder;
   }

   @Override
   @MainThread
   public final void run() {
      // If the lifecycle is not started, the result is dropped and no callback runs.
      if (lifecycle.started) {
         ConnectionResult result = this.resultHolder.getConnectionResult();
         if (result.hasResolution()) {
            ResolvingLifecycleCallback callback = lifecycle;
            // Starts GoogleApiActivity with the result's resolution and error code, using request
            // code 1 on the callback's fragment.
            callback.fragment.startActivityForResult(GoogleApiActivity.zaa(callback.getActivity(), result.getResolution(), this.resultHolder.getErrorCode(), false), 1);
         } else if (lifecycle.availability.isUserResolvableError(result.getErrorCode())) {
            ResolvingLifecycleCallback callback = lifecycle;
            // User-resolvable errors go to zag with request code 2, with the lifecycle as
            // listener.
            callback.availability.zag(callback.getActivity(), this.lifecycle.fragment, result.getErrorCode(), 2, this.lifecycle);
         } else if (result.getErrorCode() == 18) {
            // The dialog is created first so that DialogDismissCallback can later finish the
            // resolution and close it.
            Dialog dialog = this.lifecycle.availability.zab(this.lifecycle.getActivity(), this.lifecycle);
            ResolvingLifecycleCallback callback = lifecycle;
            callback.availability.zac(callback.getActivity().getApplicationContext(), new DialogDismissCallback(this, dialog));
         } else {
            // Any other error goes straight to onConnectionFailure with the holder's error code.
            this.lifecycle.onConnectionFailure(result, this.resultHolder.getErrorCode());
         }

      }
   }
}
