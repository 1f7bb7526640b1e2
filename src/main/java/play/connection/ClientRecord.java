/*
 * A mutable record that groups an API instance, a zai object and integer flags.
 */
package play.connection;

import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.zai;

public final class ClientRecord
{
    public int clientFlags;
    public GoogleApi<?> api;
    public zai clientSettings;
}
