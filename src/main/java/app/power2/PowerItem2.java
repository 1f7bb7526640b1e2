/*
 * Keeps only the enabled flag; the constructor's name, description and icon arguments are not
 * stored.
 */
package app.power2;

public final class PowerItem2 {
    public boolean enabled;

    public PowerItem2(String name, boolean enabled, String desc, int icon, int iconWhite) {
        this.enabled = enabled;
    }

    public final boolean getEnabled() {
        return this.enabled;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
