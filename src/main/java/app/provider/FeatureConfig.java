/*
 * An immutable pair of a display name and a logo resource id.
 */
package app.provider;

/**
 * The app's name and logo as the lock screen and outside dialogs show them.
 */
public final class FeatureConfig {
    public final String appName;
    public final int logoRes;

    public FeatureConfig(String appName, int logoRes) {
        this.appName = appName;
        this.logoRes = logoRes;
    }
}
