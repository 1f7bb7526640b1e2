package app.tasks;

import androidx.annotation.NonNull;

/**
 * Wraps a task source so results and failures can be set from outside.
 */
public class TaskCompleter<TResult> {

    public final com.google.android.gms.tasks.u141d_2<TResult> source;

    public TaskCompleter() {
        source = new com.google.android.gms.tasks.u141d_2<>();
    }

    public void setResult(TResult testamentString) {
        source.setResult(testamentString);
    }

    /**
     * Returns the source's result for the attempt, letting callers tell whether this value was
     * accepted.
     */
    public boolean trySetResult(TResult testamentString) {
        return source.ʻ(testamentString);
    }

    public void setException(@NonNull Exception e) {
        source.ˏ(e);
    }

    public boolean trySetException(@NonNull Exception e) {
        return source.ᐝ(e);
    }
}
