/*
 * Exposes one fixed version string through a static getter.
 */
package app.ads.api;

public class VersionInfoA {
    public static String getVersion() {
        return "4.440.1310";
    }
}
