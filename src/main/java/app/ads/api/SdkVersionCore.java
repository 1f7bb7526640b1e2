/*
 * Exposes one fixed version string through a static getter.
 */
package app.ads.api;

public class SdkVersionCore {
    public static String getVersion() {
        return "9.173";
    }
}
