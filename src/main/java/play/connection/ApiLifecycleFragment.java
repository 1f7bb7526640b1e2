/*
 * A lifecycle callback that links a set of API keys to a client object. Each lifecycle override
 * runs the superclass step first and then passes itself to the client. Connection outcomes are
 * forwarded to the client.
 */
package play.connection;

import androidx.collection.ArraySet;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.u141d_2;

public class ApiLifecycleFragment extends ResolvingLifecycleCallback {
   /**
    * client and apiKeys are not assigned in this class. Both must be set before any lifecycle or
    * connection method runs, or those calls throw NullPointerException.
    */
   public u141d_2 client;
   public ArraySet<ApiKey<?>> apiKeys;

   @Override
   public void ι() {
      super.ι();
      notifyIfNotEmpty();
   }

   @Override
   public void ʾ() {
      super.ʾ();
      this.client.ι(this);
   }

   @Override
   public void ʽ() {
      super.ʽ();
      notifyIfNotEmpty();
   }

   public final ArraySet<ApiKey<?>> getApiKeys() {
      return this.apiKeys;
   }

   @Override
   public final void onConnectionResolved() {
      this.client.ﾞ();
   }

   @Override
   public final void onConnectionFailure(ConnectionResult result, int errorCode) {
      this.client.ᐝ(result, errorCode);
   }

   /**
    * The client is notified through ʻ only when at least one key is registered.
    */
   public final void notifyIfNotEmpty() {
      if (!this.apiKeys.isEmpty()) {
         this.client.ʻ(this);
      }

   }
}
