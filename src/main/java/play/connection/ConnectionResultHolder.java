/*
 * An immutable pair of a connection result and an error code. ResolutionRunnable reads it to
 * choose how to resolve a failure.
 */
package play.connection;

import com.google.android.gms.common.ConnectionResult;

import com.google.android.gms.common.internal.Preconditions;

public final class ConnectionResultHolder {
   public final ConnectionResult connectionResult;
   public final int errorCode;

   public ConnectionResultHolder(ConnectionResult result, int errorCode) {
      // A null result fails here, at construction, so getConnectionResult never returns null.
      Preconditions.checkNotNull(result);
      this.connectionResult = result;
      this.errorCode = errorCode;
   }

   public final ConnectionResult getConnectionResult() {
      return this.connectionResult;
   }

   public final int getErrorCode() {
      return this.errorCode;
   }
}
