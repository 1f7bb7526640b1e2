/*
 * Base for TT-provider ad wrappers: at construction it records load timing and a cache expiry, and
 * it holds metadata about the advertised item that is written into event logs. The public metadata
 * fields are filled either by applyRemoteInfo or by direct assignment, as FullScreenVideoAd does.
 * logAds then copies the non-empty ones under tt_-prefixed keys before passing the log to the
 * parent class. Listener registration goes through the shared AdEventDispatcher, and recycling
 * removes the listener.
 */
package ads.tt;

import android.os.SystemClock;
import android.text.TextUtils;

import com.zenralix.uniads.Ad;
import com.zenralix.uniads.internal.AdEventDispatcher;
import com.zenralix.uniads.internal.AdUtils;
import com.zenralix.uniads.internal.UniAdsManager;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsPage;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsPlacement;

import app.ads.api.AdLifecycleListener;

import java.util.Map;
import java.util.UUID;

public abstract class BaseAd extends com.zenralix.uniads.internal.BaseAd {
    public final Ad.AdType adsType;
    public final AdEventDispatcher eventHelper;
    public final long expireTimeStamp;
    public final long loadEndTime;
    public final long loadStartTime;
    public String appName;
    public String appVersion;
    public String campaign;
    public String creative;
    public String cta;
    public String deepLink;
    public String developer;
    public String landingPage;
    public String packageName;

    public BaseAd(UniAdsManager uniAdsManager, UUID uuid, UniAdsProto$AdsPage adsPage, UniAdsProto$AdsPlacement adsPlacement, long startTime, Ad.AdType adType) {
        super(uniAdsManager.getContext(), uuid, adsPage, adsPlacement);
        this.adsType = adType;
        this.loadStartTime = startTime;
        // Stamped with the wall clock, so loadEndTime minus loadStartTime is a load duration only
        // if startTime also came from System.currentTimeMillis.
        this.loadEndTime = System.currentTimeMillis();
        // adsType is assigned before this line because getAdsType() reads it here. The expiry is
        // on the elapsedRealtime clock, not the wall clock, so it must be compared against
        // SystemClock.elapsedRealtime(). For example, 1,000,000 plus a 3,600,000 ms interval gives
        // 4,600,000.
        this.expireTimeStamp = SystemClock.elapsedRealtime() + uniAdsManager.getCacheIntervalMs(getAdsProvider(), getAdsType());
        this.eventHelper = new AdEventDispatcher(this);
    }

    /**
     * Labels are 2 browser, 3 landing_page, 4 download and 5 dial; any other value, such as 7,
     * yields "unknown:7".
     */
    public static String toInteractionName(int interactionType) {
        if (interactionType != 2) {
            if (interactionType != 3) {
                if (interactionType != 4) {
                    if (interactionType != 5) {
                        return "unknown:" + interactionType;
                    }
                    return "dial";
                }
                return "download";
            }
            return "landing_page";
        }
        return "browser";
    }

    /**
     * Labels are 2 small, 3 large, 4 group, 5 video, 15 video_vertical and 16 vertical; any other
     * value, such as 9, gives "unknown:9".
     */
    public static String toLayoutName(int type) {
        if (type != 2) {
            if (type != 3) {
                if (type != 4) {
                    if (type != 5) {
                        if (type != 15) {
                            return type != 16 ? "unknown:" + type : "vertical";
                        }
                        return "video_vertical";
                    }
                    return "video";
                }
                return "group";
            }
            return "large";
        }
        return "small";
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so unset and blank fields are left out. The
     * parent's logAds runs last on the same extra, and its result is returned.
     */
    @Override
    public AdUtils.EventLog logAds(AdUtils.EventLog extra) {
        if (!TextUtils.isEmpty(this.appName)) {
            extra.put("tt_app_name", this.appName);
        }
        if (!TextUtils.isEmpty(this.appVersion)) {
            extra.put("tt_app_version", this.appVersion);
        }
        if (!TextUtils.isEmpty(this.developer)) {
            extra.put("tt_developer", this.developer);
        }
        if (!TextUtils.isEmpty(this.packageName)) {
            extra.put("tt_package_name", this.packageName);
        }
        if (!TextUtils.isEmpty(this.creative)) {
            extra.put("tt_creative", this.creative);
        }
        if (!TextUtils.isEmpty(this.campaign)) {
            extra.put("tt_campaign", this.campaign);
        }
        if (!TextUtils.isEmpty(this.cta)) {
            extra.put("tt_cta", this.cta);
        }
        if (!TextUtils.isEmpty(this.deepLink)) {
            extra.put("tt_deep_link", this.deepLink);
        }
        if (!TextUtils.isEmpty(this.landingPage)) {
            extra.put("tt_landing_page", this.landingPage);
        }
        return super.logAds(extra);
    }

    @Override
    public void registerCallback(AdLifecycleListener adLifecycleListener) {
        // After recycling, a new listener is ignored, so a dead ad cannot be given one again.
        if (this.recycled) {
            return;
        }
        this.eventHelper.setListener(adLifecycleListener);
    }

    @Override
    public void onRecycle() {
        // Subclass overrides call this first and then release their own SDK hooks.
        this.eventHelper.setListener(null);
    }

    @Override
    public Ad.AdProvider getAdsProvider() {
        return Ad.AdProvider.TT;
    }

    @Override
    public Ad.AdType getAdsType() {
        return this.adsType;
    }

    @Override
    public long getExpireTimeStamp() {
        return this.expireTimeStamp;
    }

    @Override
    public long getLoadEndTime() {
        return this.loadEndTime;
    }

    @Override
    public long getLoadStartTime() {
        return this.loadStartTime;
    }

    /**
     * Overwrites all nine fields, so a missing key sets that field to null. A value that is not a
     * String throws ClassCastException.
     */
    public void applyRemoteInfo(Map<String, Object> remoteInfo) {
        this.creative = (String) remoteInfo.get("rCreative");
        this.campaign = (String) remoteInfo.get("rCampaign");
        this.cta = (String) remoteInfo.get("rCTA");
        this.deepLink = (String) remoteInfo.get("rDeepLink");
        this.landingPage = (String) remoteInfo.get("rLandingPage");
        this.appName = (String) remoteInfo.get("rAppName");
        this.appVersion = (String) remoteInfo.get("rAppVersion");
        this.developer = (String) remoteInfo.get("rDeveloper");
        this.packageName = (String) remoteInfo.get("rPackageName");
    }
}
