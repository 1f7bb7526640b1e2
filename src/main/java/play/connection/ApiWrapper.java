/*
 * Holds one client-type reference in a public, mutable field.
 */
package play.connection;

import com.google.android.gms.common.api.Api;

public final class ApiWrapper {
   public ApiClientType<Api.AnyClient, ?> api;
}
