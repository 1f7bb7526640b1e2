/*
 * Base class for ads from the TT provider. The constructor records the load start and end times
 * and an expiry deadline taken from the manager's cache interval for this provider and ad type.
 * logAds adds any non-empty metadata fields under "tt_" keys before handing the log to the
 * superclass. The lifecycle listener lives in callbackHelper: it is set by registerCallback,
 * skipped once the ad is recycled, and cleared by onRecycle. Two static helpers turn integer style
 * and interaction codes into readable labels.
 */
package app.ads;

import android.os.SystemClock;
import android.text.TextUtils;

import com.zenralix.uniads.Ad;
import com.zenralix.uniads.internal.AdEventDispatcher;
import com.zenralix.uniads.internal.BaseAd;
import com.zenralix.uniads.internal.AdUtils;
import com.zenralix.uniads.internal.UniAdsManager;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsPage;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsPlacement;

import app.ads.api.AdLifecycleListener;

import java.util.UUID;

public abstract class AbstractAd extends BaseAd {

    /**
     * Dispatcher bound to this ad. It holds the single listener set by registerCallback and
     * cleared by onRecycle.
     */
    public final AdEventDispatcher callbackHelper;
    public final Ad.AdType adsType;
    /**
     * Metadata fields are public and assigned after construction. Any that stay null or empty are
     * left out of logAds.
     */
    public String appName;
    public String appVersion;
    public String developer;
    public String packageName;
    public String creative;
    public String campaign;
    public String cta;
    public String deepLink;
    public String landingPage;
    /**
     * loadStartTime comes from the caller. loadEndTime is the wall-clock time at construction, so
     * the object should be built right after loading finishes.
     */
    public final long loadStartTime;
    public final long loadEndTime;
    /**
     * On the elapsedRealtime clock, not the wall clock, so compare it with
     * SystemClock.elapsedRealtime(). Device clock changes do not shift it.
     */
    public final long expireTime;

    public AbstractAd(UniAdsManager manager,
                      UUID placementUuid,
                      UniAdsProto$AdsPage page,
                      UniAdsProto$AdsPlacement placement,
                      long loadStartTime,
                      Ad.AdType adType) {
        super(manager.getApp(), placementUuid, page, placement);
        this.adsType = adType;
        this.loadStartTime = loadStartTime;
        this.loadEndTime = System.currentTimeMillis();
        // This line calls getAdsType, so adsType must be assigned above it or the lookup gets
        // null. For example, at elapsedRealtime 10,000 ms with a cache interval of 1,800,000 ms,
        // expireTime is 1,810,000.
        this.expireTime = SystemClock.elapsedRealtime() + manager.getCacheIntervalMs(getAdsProvider(), getAdsType());
        this.callbackHelper = new AdEventDispatcher(this);
    }

    @Override
    public Ad.AdProvider getAdsProvider() {
        // Fixed provider for every subclass that does not override it, whatever adType is.
        return Ad.AdProvider.TT;
    }

    @Override
    public Ad.AdType getAdsType() {
        return adsType;
    }

    @Override
    public long getExpireTimeStamp() {
        return expireTime;
    }

    @Override
    public long getLoadEndTime() {
        return loadEndTime;
    }

    @Override
    public long getLoadStartTime() {
        return loadStartTime;
    }

    @Override
    public AdUtils.EventLog logAds(AdUtils.EventLog initial) {
        // TextUtils.isEmpty treats null and "" alike, so neither is written. These keys go into
        // the same EventLog that super.logAds then receives and returns.
        if (!TextUtils.isEmpty(this.appName)) {
            initial.put("tt_app_name", this.appName);
        }
        if (!TextUtils.isEmpty(this.appVersion)) {
            initial.put("tt_app_version", this.appVersion);
        }
        if (!TextUtils.isEmpty(this.developer)) {
            initial.put("tt_developer", this.developer);
        }
        if (!TextUtils.isEmpty(this.packageName)) {
            initial.put("tt_package_name", this.packageName);
        }
        if (!TextUtils.isEmpty(this.creative)) {
            initial.put("tt_creative", this.creative);
        }
        if (!TextUtils.isEmpty(this.campaign)) {
            initial.put("tt_campaign", this.campaign);
        }
        if (!TextUtils.isEmpty(this.cta)) {
            initial.put("tt_cta", this.cta);
        }
        if (!TextUtils.isEmpty(this.deepLink)) {
            initial.put("tt_deep_link", this.deepLink);
        }
        if (!TextUtils.isEmpty(this.landingPage)) {
            initial.put("tt_landing_page", this.landingPage);
        }
        return super.logAds(initial);
    }

    @Override
    public void onRecycle() {
        // Detaches the listener so the dispatcher stops forwarding events for a recycled ad.
        this.callbackHelper.setListener(null);
    }

    @Override
    public void registerCallback(AdLifecycleListener listener) {
        // Once the inherited recycled flag is set, registration is ignored without error and the
        // listener stays null.
        if (!this.recycled) {
            this.callbackHelper.setListener(listener);
        }
    }

    /**
     * Codes not listed fall through to a tagged label, e.g. 7 gives "unknown:7".
     */
    public static String styleName(int style) {
        switch (style) {
            case 2:
                return "small";
            case 3:
                return "large";
            case 4:
                return "group";
            case 5:
                return "video";
            case 15:
                return "video_vertical";
            case 16:
                return "vertical";
            default:
                return "unknown:" + style;
        }
    }

    /**
     * Same fallback as styleName, e.g. 1 gives "unknown:1".
     */
    public static String interactionName(int type) {
        switch (type) {
            case 2:
                return "browser";
            case 3:
                return "landing_page";
            case 4:
                return "download";
            case 5:
                return "dial";
            default:
                return "unknown:" + type;
        }
    }
}
