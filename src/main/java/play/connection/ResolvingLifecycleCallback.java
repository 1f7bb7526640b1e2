/*
 * Tracks whether its host is started through onStart and onStop and leaves the reaction to a
 * resolution or a failure to subclasses through two abstract methods. It also serves as a dialog's
 * cancel listener, turning a cancel into a failure.
 */
package play.connection;

import android.content.DialogInterface;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.common.api.internal.LifecycleFragment;

/**
 * Resolves failed connections while its activity is started (the served form is closed to other
 * packages): a finished resolution reports the connection resolved, a cancelled dialog a failure.
 */
public abstract class ResolvingLifecycleCallback extends LifecycleCallback implements DialogInterface.OnCancelListener {
   /**
    * Volatile, so a thread other than the one running onStart and onStop sees the latest value.
    */
   public volatile boolean started;
   public final LifecycleFragment fragment;
   public final GoogleApiAvailability availability;

   protected ResolvingLifecycleCallback(LifecycleFragment fragment, GoogleApiAvailability availability) {
      super(fragment);
      this.fragment = fragment;
      this.availability = availability;
   }

   @Override
   public void onStart() {
      super.onStart();
      this.started = true;
   }

   @Override
   public void onStop() {
      super.onStop();
      this.started = false;
   }

   /**
    * Only forwards to onConnectionResolved; it does not check started.
    */
   public void finishResolution() {
      onConnectionResolved();
   }

   @Override
   public void onCancel(DialogInterface dialog) {
      // The dialog argument is ignored: any cancel reports a CANCELED ConnectionResult with -1 as
      // the error code.
      onConnectionFailure(new ConnectionResult(ConnectionResult.CANCELED), -1);
   }

   public abstract void onConnectionResolved();

   public abstract void onConnectionFailure(ConnectionResult result, int errorCode);
}
