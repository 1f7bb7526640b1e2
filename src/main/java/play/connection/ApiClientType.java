package play.connection;

import com.google.android.gms.common.api.u2cf_2;

/**
 * Has no members; only the type parameters carry meaning.
 */
public abstract class ApiClientType<A extends u2cf_2.u141d_2, L> {
}
