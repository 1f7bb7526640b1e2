/*
 * Checked exception that carries the reason a record could not be built.
 */
package tracking;

/**
 * Thrown by EventSender for a record it cannot build.
 */
public class InvalidArgumentException extends Exception {
    public InvalidArgumentException(String message) {
        super(message);
    }
}
