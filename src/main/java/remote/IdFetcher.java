/*
 * Fetches the advertising id on a separate thread, with a time limit.
 */
package remote;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

/**
 * Looks up the Google advertising id (GAID) through Google Play services, waiting at most the given
 * time. Throws when Play services is missing, the lookup fails or the time runs out.
 */
public class IdFetcher {
    public static AdvertisingIdClient.Info fetch(final Context context, long timeoutMillis) throws Exception {
        FutureTask<AdvertisingIdClient.Info> task = new FutureTask<>(() -> AdvertisingIdClient.getAdvertisingIdInfo(context.getApplicationContext()));
        Thread thread = new Thread(task, "gaid-fetch");
        // The thread is a daemon, so a lookup still hanging after the timeout cannot keep the
        // process alive; its late result is dropped.
        thread.setDaemon(true);
        thread.start();
        // A timeout throws TimeoutException, and a failed lookup arrives wrapped in
        // ExecutionException.
        return task.get(timeoutMillis, TimeUnit.MILLISECONDS);
    }
}
