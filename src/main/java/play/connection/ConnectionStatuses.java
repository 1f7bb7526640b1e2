/*
 * A shared Status that PendingResultTracker uses to fail work when the connection is lost.
 */
package play.connection;

import com.google.android.gms.common.api.Status;

public final class ConnectionStatuses {
   public static final Status CONNECTION_LOST = new Status(8, "The connection to Google Play services was lost");
}
