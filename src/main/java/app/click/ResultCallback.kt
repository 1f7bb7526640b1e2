/*
 * A single-method callback, generic in its result type T.
 */
package app.click

/** Receives the result of a background job (a scan or a clean). */
interface ResultCallback<T> {
    fun onResult(result: T)
}
