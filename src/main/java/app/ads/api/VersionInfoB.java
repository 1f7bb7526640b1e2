/*
 * Exposes one fixed version string through a static getter.
 */
package app.ads.api;

public class VersionInfoB {
    public static String getVersion() {
        return "3.3.27";
    }
}
