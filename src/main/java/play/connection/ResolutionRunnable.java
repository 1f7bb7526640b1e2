package play.connection;

import android.app.Dialog;

import androidx.annotation.MainThread;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiActivity;

import play.availability.ApiAvailability;

/**
 * Picks how to resolve a failed connection, and does nothing unless the lifecycle is started.
 */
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
      if (lifecycle.started) {
         ConnectionResult result = this.resultHolder.getConnectionResult();
         // The branches are checked in order: a result with its own resolution is started first,
         // then a resolvable error dialog, then code 18 with an updating dialog, and otherwise the
         // failure is reported.
         if (result.ˍ()) {
            ResolvingLifecycleCallback callback = lifecycle;
            callback.ʼ.startActivityForResult(GoogleApiActivity.ᐝ(callback.getActivity(), result.ˌ(), this.resultHolder.getErrorCode(), false), 1);
         } else if (lifecycle.availability.isResolvableError(result.ˏ())) {
            ResolvingLifecycleCallback callback = lifecycle;
            callback.availability.showErrorDialog(callback.getActivity(), this.lifecycle.ʼ, result.ˏ(), 2, this.lifecycle);
         } else if (result.ˏ() == 18) {
            Dialog dialog = ApiAvailability.showUpdatingDialog(this.lifecycle.getActivity(), this.lifecycle);
            ResolvingLifecycleCallback callback = lifecycle;
            // The application context is used for the callback, so it is not tied to the activity.
            callback.availability.registerUpdateCallback(callback.getActivity().getApplicationContext(), new DialogDismissCallback(this, dialog));
         } else {
            this.lifecycle.onConnectionFailure(result, this.resultHolder.getErrorCode());
         }

      }
   }
}
