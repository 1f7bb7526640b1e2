/*
 * Holds the page names that are passed as pageName to AdPageLauncher, exposed both as static
 * fields and through instance getters.
 */
package app.ads2;

public final class AdPlacements {
    /**
     * These fields are not final, so the getters return whatever value was last assigned.
     */
    public static String homePopupPage;
    public static String deepCleanRewardPage;
    public static String homeContentPage;
    public static final AdPlacements INSTANCE = new AdPlacements();

    static {
        homePopupPage = "home_poppup_standalone";
        deepCleanRewardPage = "deep_clean_enter_reward";
        homeContentPage = "home_content";
    }

    public final String getHomePopupPage() {
        return homePopupPage;
    }

    public final String getDeepCleanRewardPage() {
        return deepCleanRewardPage;
    }

    public final String getHomeContentPage() {
        return homeContentPage;
    }
}
