/*
 * Holds a client and a zak response so that run(), on whichever thread executes it, passes both to
 * SignInClientImpl.dispatchSignInResponse.
 */
package play.connection;

import com.google.android.gms.signin.internal.zak;

/**
 * Posted when the sign-in response arrives on a binder thread; hands it to the client on the
 * handler's thread.
 */
public final class SignInResponseRunnable implements Runnable {
   public final SignInClientImpl client;
   public final zak response;

   public SignInResponseRunnable(SignInClientImpl client, zak response) {
      this.client = client;
      this.response = response;
   }

   @Override
   public final void run() {
      SignInClientImpl.dispatchSignInResponse(this.client, this.response);
   }
}
