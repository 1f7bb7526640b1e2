/*
 * Holds twelve fixed tiers in LEVELS, and every odd index is reversible. LEVEL_10 and LEVEL_11
 * share rank 10, so LEVELS[rank] maps LEVEL_11 to LEVEL_10. The methods step between tiers or
 * compare them by rank.
 */
package app.policy;

public class Tier {
    public static final Tier LEVEL_0 = new Tier(0, false);
    public static final Tier LEVEL_1 = new Tier(1, true);
    public static final Tier LEVEL_2 = new Tier(2, false);
    public static final Tier LEVEL_3 = new Tier(3, true);
    public static final Tier LEVEL_4 = new Tier(4, false);
    public static final Tier LEVEL_5 = new Tier(5, true);
    public static final Tier LEVEL_6 = new Tier(6, false);
    public static final Tier LEVEL_7 = new Tier(7, true);
    public static final Tier LEVEL_8 = new Tier(8, false);
    public static final Tier LEVEL_9 = new Tier(9, true);
    public static final Tier LEVEL_10 = new Tier(10, false);
    public static final Tier LEVEL_11 = new Tier(10, true);
    public static final Tier[] LEVELS = new Tier[]{LEVEL_0, LEVEL_1, LEVEL_2, LEVEL_3, LEVEL_4, LEVEL_5, LEVEL_6, LEVEL_7, LEVEL_8, LEVEL_9, LEVEL_10, LEVEL_11};
    public final int rank;
    public final boolean reversible;

    public Tier(int rank, boolean reversible) {
        this.rank = rank;
        this.reversible = reversible;
    }

    /**
     * A reversible tier steps back one rank, but falls to LEVEL_0 if that tier is also reversible.
     * For example, LEVEL_3 gives LEVEL_2, while LEVEL_11 reads LEVELS[9], which is reversible, and
     * so gives LEVEL_0.
     */
    public Tier previous() {
        if (this.reversible) {
            Tier pre = LEVELS[this.rank - 1];
            if (pre.reversible) {
                pre = LEVEL_0;
            }
            return pre;
        }
        return this;
    }

    public Tier next() {
        if (this.reversible) {
            return this;
        }
        return LEVELS[this.rank + 1];
    }

    /**
     * The lower rank wins. On equal rank, only a non-reversible tier or LEVEL_9 itself wins, so
     * LEVEL_10 outranks LEVEL_11 but not the reverse.
     */
    public boolean outranks(Tier that) {
        return this.rank < that.rank || ((!this.reversible || LEVEL_9 == this) && this.rank == that.rank);
    }
}
