/*
 * An empty generic type, parameterized by a Play services client type and L.
 */
package play.connection;

import com.google.android.gms.common.api.Api;

public abstract class ApiClientType<A extends Api.AnyClient, L> {
}
