/*
 * A Runnable that reports a ConnectionResult built with code 4 to the sign-in client's stored
 * callbacks. SignInClientImpl posts it when connect finds no scopes.
 */
package play.connection;

import com.google.android.gms.common.ConnectionResult;

public final class ClientFailureNotifier implements Runnable {
   public final SignInClientImpl client;

   public ClientFailureNotifier(SignInClientImpl client) {
      this.client = client;
   }

   @Override
   public final void run() {
      SignInClientImpl.getCallbacks(this.client).zae(new ConnectionResult(4));
   }
}
