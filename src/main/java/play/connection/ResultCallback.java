package play.connection;

import com.google.android.gms.common.api.internal.BasePendingResult;

/**
 * Receives a completed pending result.
 */
public interface ResultCallback {
   void onResult(BasePendingResult<?> result);
}
