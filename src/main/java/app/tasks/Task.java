/*
 * Empty abstract base typed by the result it produces; it declares no members.
 */
package app.tasks;

public  abstract class Task<TResult> {
}
