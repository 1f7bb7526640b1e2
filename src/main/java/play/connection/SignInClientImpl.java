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
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.ResolveAccountResponse;
import com.google.android.gms.signin.internal.u2cf_2;
import com.google.android.gms.signin.internal.zaj;

import java.util.Set;

import gms.bridge.Checks;
import play.client.ConnectionFailureListener;
import play.client.ConnectionListener;
import play.signin.SignInApi;
import play.signin.SignInConnection;
import play.signin.SignInSettings;

/**
 * Connects a sign-in client, requests sign-in once connected, and reports the outcome to the
 * callbacks passed to connect.
 */
public final class SignInClientImpl extends u2cf_2 implements ConnectionListener, ConnectionFailureListener {
   public static com.google.android.gms.common.api.u2cf_2.u2cf_3<? extends SignInConnection, SignInSettings> DEFAULT_BUILDER = SignInApi.CLIENT_BUILDER;
   public final Context context;
   public final Handler handler;
   public final com.google.android.gms.common.api.u2cf_2.u2cf_3<? extends SignInConnection, SignInSettings> clientBuilder;
   public Set<Scope> scopes;
   public com.google.android.gms.common.internal.u2bb_2 clientSettings;

   public VideoItemBinder callbacks;

   public SignInConnection signInClient;

   @WorkerThread
   public SignInClientImpl(Context context, Handler handler, @NonNull com.google.android.gms.common.internal.u2bb_2 clientSettings) {
      com.google.android.gms.common.api.u2cf_2.u2cf_3<? extends SignInConnection, SignInSettings> clientBuilder = DEFAULT_BUILDER;
      this.context = context;
      this.handler = handler;
      this.clientSettings = Checks.checkNotNull(clientSettings, "ClientSettings must not be null");
      this.scopes = clientSettings.ι();
      this.clientBuilder = clientBuilder;
   }

   @WorkerThread
   public SignInClientImpl(Context context, Handler handler, @NonNull com.google.android.gms.common.internal.u2bb_2 clientSettings, com.google.android.gms.common.api.u2cf_2.u2cf_3<? extends SignInConnection, SignInSettings> clientBuilder) {
      this.context = context;
      this.handler = handler;
      this.clientSettings = Checks.checkNotNull(clientSettings, "ClientSettings must not be null");
      this.scopes = clientSettings.ι();
      this.clientBuilder = clientBuilder;
   }

   @WorkerThread
   public final void connect(VideoItemBinder VideoItemBinder) {
      // Any earlier client is disconnected before it is replaced, so two connections are never
      // open at once.
      if (this.signInClient != null) {
         this.signInClient.disconnect();
      }

      // The identity hash of this object is recorded in the settings before the client is built
      // from them.
      this.clientSettings.ʿ(System.identityHashCode(this));
      com.google.android.gms.common.api.u2cf_2.u2cf_3<? extends SignInConnection, SignInSettings> builder = this.clientBuilder;
      Context context = this.context;
      Looper looper = this.handler.getLooper();
      com.google.android.gms.common.internal.u2bb_2 settings = this.clientSettings;
      this.signInClient = builder.ˏ(context, looper, settings, settings.ʾ(), this, this);
      // Callbacks must be set before any result can arrive, because every failure and success path
      // reads this field.
      this.callbacks = VideoItemBinder;
      // With no scopes there is nothing to request, so the failure is posted to the handler
      // instead of connecting.
      if (this.scopes != null && !this.scopes.isEmpty()) {
         this.signInClient.connect();
      } else {
         this.handler.post(new ClientFailureNotifier(this));
      }
   }

   @Override
   @WorkerThread
   public final void onConnected(@Nullable Bundle bundle) {
      // Sign-in is requested only after the connection is up, with this object receiving the
      // response.
      this.signInClient.signIn(this);
   }

   @Override
   @WorkerThread
   public final void onConnectionSuspended(int n) {
      this.signInClient.disconnect();
   }

   @Override
   @WorkerThread
   public final void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
      this.callbacks.reportFailure(connectionResult);
   }

   @Override
   @BinderThread
   public final void ˈ(zaj zaj) {
      this.handler.post(new CompleteViewHolder(this, zaj));
   }

   public final void disconnectClient() {
      if (this.signInClient != null) {
         this.signInClient.disconnect();
      }

   }

   public static VideoItemBinder getCallbacks(SignInClientImpl signInClient) {
      return signInClient.callbacks;
   }

   public static void dispatchSignInResponse(SignInClientImpl signInClient, zaj zaj) {
      signInClient.handleSignInResponse(zaj);
   }

   /**
    * Every path ends by disconnecting the client, so each connect gives at most one success or
    * failure report.
    */
   @WorkerThread
   public final void handleSignInResponse(zaj zaj1) {
      ConnectionResult connectionResult = zaj1.ˏ();
      if (connectionResult.ˑ()) {
         ResolveAccountResponse resolveAccountResponse = zaj1.ᐝ();
         ConnectionResult connectionResult2 = resolveAccountResponse.ᐝ();
         // An overall success can still carry a failed account resolution, which is reported as a
         // failure.
         if (!connectionResult2.ˑ()) {
            String description = String.valueOf(connectionResult2);
            (new StringBuilder(description.length() + 48)).append("Sign-in succeeded with resolve account failure: ").append(description);
            new Exception();
            this.callbacks.reportFailure(connectionResult2);
            this.signInClient.disconnect();
            return;
         }

         this.callbacks.reportSuccess(resolveAccountResponse.ˏ(), this.scopes);
      } else {
         this.callbacks.reportFailure(connectionResult);
      }

      this.signInClient.disconnect();
   }
}
