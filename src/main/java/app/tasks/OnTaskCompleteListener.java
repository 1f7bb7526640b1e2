/*
 * Callback that receives a Task carrying a TResult when the task completes.
 */
package app.tasks;

import androidx.annotation.NonNull;

public interface OnTaskCompleteListener<TResult> {
    void onComplete(@NonNull Task<TResult> result);
}
