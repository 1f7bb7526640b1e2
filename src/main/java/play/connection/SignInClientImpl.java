/*
 * Runs a Play services sign-in client for a zacs callback. connect builds a new client on the
 * handler's looper with this object as its listener. It starts sign-in when scopes are present and
 * otherwise posts a failure. Responses arriving at zab are posted to the handler, and
 * handleSignInResponse reports the outcome to the callbacks and then disconnects the client.
 * connect sets both callbacks and signInClient, so it must run before any listener method.
 */
package play.connection;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.BinderThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.internal.zacs;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.zav;
import com.google.android.gms.signin.SignInOptions;
import com.google.android.gms.signin.internal.zac;
import com.google.android.gms.signin.internal.zak;

import java.util.Set;

public final class SignInClientImpl extends zac implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
   /**
    * The three-argument constructor uses this builder, while the four-argument one takes its own.
    */
   public static Api.AbstractClientBuilder<? extends com.google.android.gms.signin.zae, SignInOptions> DEFAULT_BUILDER = com.google.android.gms.signin.zad.zac;
   public final Context context;
   public final Handler handler;
   public final Api.AbstractClientBuilder<? extends com.google.android.gms.signin.zae, SignInOptions> clientBuilder;
   public Set<Scope> scopes;
   public ClientSettings clientSettings;

   public zacs callbacks;

   public com.google.android.gms.signin.zae signInClient;

   /**
    * The required scopes are read once here, and null settings throw. Null or empty scopes make
    * every connect report failure instead of signing in.
    */
   @WorkerThread
   public SignInClientImpl(Context context, Handler handler, @NonNull ClientSettings clientSettings) {
      Api.AbstractClientBuilder<? extends com.google.android.gms.signin.zae, SignInOptions> clientBuilder = DEFAULT_BUILDER;
      this.context = context;
      this.handler = handler;
      this.clientSettings = Preconditions.checkNotNull(clientSettings, "ClientSettings must not be null");
      this.scopes = clientSettings.getRequiredScopes();
      this.clientBuilder = clientBuilder;
   }

   @WorkerThread
   public SignInClientImpl(Context context, Handler handler, @NonNull ClientSettings clientSettings, Api.AbstractClientBuilder<? extends com.google.android.gms.signin.zae, SignInOptions> clientBuilder) {
      this.context = context;
      this.handler = handler;
      this.clientSettings = Preconditions.checkNotNull(clientSettings, "ClientSettings must not be null");
      this.scopes = clientSettings.getRequiredScopes();
      this.clientBuilder = clientBuilder;
   }

   @WorkerThread
   public final void connect(zacs callbacks) {
      // Any previous client is disconnected before it is replaced.
      if (this.signInClient != null) {
         this.signInClient.disconnect();
      }

      this.clientSettings.zae(System.identityHashCode(this));
      Api.AbstractClientBuilder<? extends com.google.android.gms.signin.zae, SignInOptions> builder = this.clientBuilder;
      Context context = this.context;
      Looper looper = this.handler.getLooper();
      ClientSettings settings = this.clientSettings;
      // This object serves as both the connection callbacks and the failure listener, so the
      // client drives the three connection methods below.
      this.signInClient = builder.buildClient(context, looper, settings, settings.zaa(), this, this);
      // Callbacks are stored before either branch because the posted failure runnable and later
      // events both read this field.
      this.callbacks = callbacks;
      if (this.scopes != null && !this.scopes.isEmpty()) {
         this.signInClient.zab();
      } else {
         this.handler.post(new ClientFailureNotifier(this));
      }
   }

   @Override
   @WorkerThread
   public final void onConnected(@Nullable Bundle bundle) {
      this.signInClient.zad(this);
   }

   @Override
   @WorkerThread
   public final void onConnectionSuspended(int n) {
      // A suspended connection is not retried; the client is simply disconnected.
      this.signInClient.disconnect();
   }

   @Override
   @WorkerThread
   public final void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
      this.callbacks.zae(connectionResult);
   }

   @Override
   @BinderThread
   public final void zab(zak zak) {
      // Runs on a binder thread. Posting the response moves its handling onto the handler's
      // thread.
      this.handler.post(new SignInResponseRunnable(this, zak));
   }

   public final void disconnectClient() {
      if (this.signInClient != null) {
         this.signInClient.disconnect();
      }

   }

   /**
    * ClientFailureNotifier uses this accessor to reach the stored callbacks.
    */
   public static zacs getCallbacks(SignInClientImpl signInClient) {
      return signInClient.callbacks;
   }

   public static void dispatchSignInResponse(SignInClientImpl signInClient, zak zak) {
      signInClient.handleSignInResponse(zak);
   }

   @WorkerThread
   public final void handleSignInResponse(zak zaj1) {
      ConnectionResult connectionResult = zaj1.zaa();
      // An outer failure reports the outer result. Success with a failed inner result reports the
      // inner one. Full success passes the value from zab and the requested scopes to zaf.
      if (connectionResult.isSuccess()) {
         zav resolveAccountResponse = zaj1.zab();
         ConnectionResult connectionResult2 = resolveAccountResponse.zaa();
         if (!connectionResult2.isSuccess()) {
            String description = String.valueOf(connectionResult2);
            (new StringBuilder(description.length() + 48)).append("Sign-in succeeded with resolve account failure: ").append(description);
            new Exception();
            this.callbacks.zae(connectionResult2);
            this.signInClient.disconnect();
            // Returning early means zaf is never called after an inner failure.
            return;
         }

         this.callbacks.zaf(resolveAccountResponse.zab(), this.scopes);
      } else {
         this.callbacks.zae(connectionResult);
      }

      // Every path that does not return early ends here, so the client is disconnected after each
      // response.
      this.signInClient.disconnect();
   }
}
