/*
 * Defines five fixed Strategy instances, each pairing a numeric code with active and legacy flags.
 * ALL lists them in code order 0 to 4, so ALL[code] returns the instance with that code.
 */
package app.policy;

public class Strategy {
    public static final Strategy DEFAULT = new Strategy(0, true, false);
    @Deprecated
    public static final Strategy LEGACY = new Strategy(1, true, true);
    public static final Strategy DISABLED = new Strategy(2, false, false);
    public static final Strategy PRIMARY = new Strategy(3, true, false);
    public static final Strategy SECONDARY = new Strategy(4, true, false);
    public static final Strategy[] ALL = new Strategy[]{DEFAULT, LEGACY, DISABLED, PRIMARY, SECONDARY};
    public final int code;
    public final boolean active;
    public final boolean legacy;

    public Strategy(int code, boolean active, boolean legacy) {
        this.code = code;
        this.active = active;
        this.legacy = legacy;
    }
}
