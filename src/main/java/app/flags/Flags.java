/*
 * Two process-wide switches, both false until assigned.
 */
package app.flags;

public class Flags {

    public static boolean enabled;
    public static boolean debug;
}
