/*
 * Wraps a Google Play services TaskCompletionSource created per instance and forwards result and
 * exception completion to it.
 */
package app.tasks;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.TaskCompletionSource;

public class TaskCompleter<TResult> {

    public final TaskCompletionSource<TResult> source;

    public TaskCompleter() {
        source = new TaskCompletionSource<>();
    }

    /**
     * Throws if the source has already completed; the try variants return false instead.
     */
    public void setResult(TResult result) {
        source.setResult(result);
    }

    public boolean trySetResult(TResult result) {
        return source.trySetResult(result);
    }

    public void setException(@NonNull Exception e) {
        source.setException(e);
    }

    public boolean trySetException(@NonNull Exception e) {
        return source.trySetException(e);
    }
}
