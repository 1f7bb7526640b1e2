/*
 * Exposes one fixed version string through a static getter.
 */
package app.ads.api;

public class VersionInfoE {
    public static String getVersion() {
        return "MAL_15.8.02";
    }
}
