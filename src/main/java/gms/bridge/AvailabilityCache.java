/*
 * Caches Google Play services availability results by each client's minimum APK version, so
 * repeated checks can skip the availability call.
 */
package gms.bridge;

import android.content.Context;
import android.util.SparseIntArray;

import androidx.annotation.NonNull;

import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.internal.Preconditions;

public class AvailabilityCache {
    public final SparseIntArray cache = new SparseIntArray();
    public GoogleApiAvailabilityLight delegate;

    public AvailabilityCache(@NonNull GoogleApiAvailabilityLight checker) {
        Preconditions.checkNotNull(checker);
        delegate = checker;
    }

    public void clear() {
        cache.clear();
    }

    public int resolve(@NonNull Context context, @NonNull Api.Client requestCompat) {
        Preconditions.checkNotNull(context);
        Preconditions.checkNotNull(requestCompat);

        if (!requestCompat.requiresGooglePlayServices()) {
            // Clients that do not need Play services get 0 straight away, and nothing is cached
            // for them.
            return 0;
        } else {
            int requestId = requestCompat.getMinApkVersion();
            // -1 marks a version with no cached result.
            int result = cache.get(requestId, -1);
            if (result != -1) {
                return result;
            }

            result = -1;
            // A cached 0 for any higher version is reused for this lower one; for example, 0
            // cached for 12000000 answers 11000000 without calling the delegate.
            for (int i = 0; i < cache.size(); ++i) {
                int key = cache.keyAt(i);
                if (key > requestId && cache.get(key) == 0) {
                    result = 0;
                    break;
                }
            }
            if (result == -1) {
                result = delegate.isGooglePlayServicesAvailable(context, requestId);
            }
            // Any result is cached, non-zero codes included, until clear is called.
            cache.put(requestId, result);
            return result;
        }
    }
}
