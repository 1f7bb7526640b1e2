/*
 * An empty base class with no state or behaviour of its own.
 */
package play.connection;

public class PlaceholderBase {
}
