/*
 * Declares one method that maps an int type code to a string.
 */
package app.home;

public interface TextResolver {
    String resolveText(int type);
}
