/*
 * Exposes one fixed version string through a static getter.
 */
package app.ads.api;

public class VersionInfoC {
    public static String getVersion() {
        return "4.2.1.0";
    }
}
