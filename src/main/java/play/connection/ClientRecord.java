package play.connection;

import com.google.android.gms.common.api.internal.u2bb_2;
import com.google.android.gms.common.api.u141d_2;

/**
 * Holds the flags, API and settings for one client.
 */
public final class ClientRecord
{
    public int clientFlags;
    public u141d_2<?> api;
    public u2bb_2 clientSettings;
}
