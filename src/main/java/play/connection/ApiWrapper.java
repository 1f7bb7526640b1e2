package play.connection;

import com.google.android.gms.common.api.u2cf_2;

/**
 * Holds one API client type.
 */
public final class ApiWrapper {
   public ApiClientType<u2cf_2.u141d_2, ?> api;
}
