/*
 * Single-method interface that delivers a result of type T back to its caller.
 */
package app.task;

public interface Callback<T> {
    void onResult(T result);
}
