/*
 * A shared base for GDT-backed ads that tracks load timing and expiry, forwards load outcomes to a
 * page loader and can wrap a real-time bidding object. A subclass reports its load result through
 * notifyError or notifyLoadSuccess. Each of these acts only while loadListener is set and then
 * clears it, so a later report is dropped. startBidding creates the bidding object on demand, and
 * the two notify methods tell it about a loss or a selected placement. parseFromJson fills
 * descriptive fields that logAds later adds to event logs.
 */
package com.zenralix.uniads.gdt;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.zenralix.uniads.Ad;
import com.zenralix.uniads.internal.AdErrorCode;
import com.zenralix.uniads.internal.AdEventDispatcher;
import com.zenralix.uniads.internal.AdUtils;
import com.zenralix.uniads.internal.BaseAd;
import com.zenralix.uniads.proto.nano.RTBProto$GDTRTBOffer;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsPage;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsPlacement;
import com.qq.e.comm.util.AdError;

import ads.page.PageLoader;
import app.ads.api.AdLifecycleListener;
import app.rtb.BiddingAd;

import java.util.HashMap;
import java.util.UUID;

import org.json.JSONObject;

abstract public class GdtBaseAd extends BaseAd {
    /**
     * Maps the SDK's creative style number to a readable name for logs; unknown values keep their
     * number, so 7 gives "unknown:7".
     */
    public static String getTemplateName(int style) {
        switch (style) {
            case 1:
                return "2image_2text";
            case 2:
                return "video";
            case 3:
                return "3image";
            case 4:
                return "1image_2text";
            default:
                return "unknown:" + style;
        }
    }

    public static String getMediaTypeName(int type) {
        switch (type) {
            case 0:
                return "video";
            case 1:
                return "page";
            default:
                return "unknown:" + type;
        }
    }

    public final int adsType;
    /**
     * Wall-clock milliseconds, unlike expireTime, which is on the elapsedRealtime clock.
     */
    public final long loadStartTime;
    public long loadEndTime;
    /**
     * Set only until the first load result is reported; notifyError and notifyLoadSuccess both
     * clear it.
     */
    public PageLoader.MessageHandler loadListener;
    public long expireTime;
    /**
     * Upper bound, in milliseconds, on how long a loaded ad stays valid.
     */
    public final long expireDuration;
    public final AdEventDispatcher callbackRegistry;
    public boolean biddingEnabled;
    public String txt;
    public String desc;
    public String ctaText;
    public String corporationName;
    public String deepLinkUrl;
    public String landingPageUrl;
    public String appName;
    public String appVersion;
    public String packageName;


    public GdtBaseAd(Context context, UUID adsId, UniAdsProto$AdsPage page,
                     UniAdsProto$AdsPlacement placement, int adsType, PageLoader.MessageHandler loadListener, long expireDuration, boolean biddingEnabled, GdtRtbAd rtbAd) {
        super(context, adsId, page, placement, rtbAd);
        this.adsType = adsType;
        this.loadListener = loadListener;
        this.loadStartTime = System.currentTimeMillis();
        this.callbackRegistry = new AdEventDispatcher(this);
        this.expireDuration = expireDuration;
        this.biddingEnabled = biddingEnabled;
    }

    @Override
    public long getLoadStartTime() {
        return loadStartTime;
    }

    @Override
    public long getLoadEndTime() {
        return loadEndTime;
    }

    @Override
    public long getExpireTimeStamp() {
        return expireTime;
    }

    @Override
    public void registerCallback(AdLifecycleListener callback) {
        // Listeners are ignored once the ad has been recycled.
        if (recycled) return;
        this.callbackRegistry.setListener(callback);
    }

    @Override
    public Ad.AdProvider getAdsProvider() {
        return Ad.AdProvider.GDT;
    }

    @Override
    public AdUtils.EventLog logAds(AdUtils.EventLog log) {
        if (!TextUtils.isEmpty(txt))log.put("gdt_text", txt);
        if (!TextUtils.isEmpty(desc))log.put("gdt_desc", desc);
        if (!TextUtils.isEmpty(ctaText))log.put("gdt_cta", ctaText);
        if (!TextUtils.isEmpty(corporationName))log.put("gdt_corporation", corporationName);
        if (!TextUtils.isEmpty(deepLinkUrl))log.put("gdt_deep_link", deepLinkUrl);
        if (!TextUtils.isEmpty(landingPageUrl))log.put("gdt_landing_page", landingPageUrl);
        if (!TextUtils.isEmpty(appName))log.put("gdt_app_name", appName);
        if (!TextUtils.isEmpty(appVersion))log.put("gdt_app_version", appVersion);
        if (!TextUtils.isEmpty(packageName))log.put("gdt_package_name", packageName);
        return super.logAds(log);
    }

    public String getBidToken() {
        // Null when no bidding object exists or when it is not a GdtRtbAd.
        if (bidding == null || !(bidding instanceof GdtRtbAd))
            return null;
        return ((GdtRtbAd) bidding).getBidToken();
    }

    public void startBidding(int hotness, int maxPrice, float width, float height) {
        // The bidding object is created only once. Later calls keep the first one and ignore their
        // own arguments.
        if ((bidding == null)) {
            BiddingAd bidding = GdtRtbAd.createFromPlacement(getAdsID().toString(), getAdsPageName(), PageLoader.copyPlacement(placement), hotness, maxPrice, width, height);
            bidding.attachListener(this);
            this.bidding = bidding;
        }
    }

    /**
     * Turns a loss reason into the numeric code used in bid reports, from WIN as 0 up to
     * INVALID_BIDDING_RESPONSE as 4; any other reason gives 10001.
     */
    public static int toBiddingResultCode(BiddingAd.BidLossReason reason) {
        if (reason == BiddingAd.BidLossReason.WIN) {
            return 0;
        } else if (reason == BiddingAd.BidLossReason.LOSE_TO_HIGHER_BIDS) {
            return 1;
        } else if (reason == BiddingAd.BidLossReason.BIDDING_TIMEOUT) {
            return 2;
        } else if (reason == BiddingAd.BidLossReason.ADS_NO_FILL) {
            return 3;
        } else if (reason == BiddingAd.BidLossReason.INVALID_BIDDING_RESPONSE) {
            return 4;
        } else {
            return 10001;
        }
    }

    public void notifyError(AdError adError) {
        if (loadListener != null) {
            // A null error is still reported, as INTERNAL_ERROR with an empty map.
            if (adError == null) {
                loadListener.sendSequenceEvent(adsType, AdErrorCode.INTERNAL_ERROR, new HashMap<String, Object>());
            } else {
                loadListener.sendSequenceEvent(adsType, GdtAdsHelper.toErrorCode(adError), GdtAdsHelper.buildErrorMap(adError));
            }
            if (bidding != null) {
                // A failed load is reported to the bidder as a no-fill with price 0.
                bidding.notifyLoss(getContext(),BiddingAd.BidLossReason.ADS_NO_FILL, 0, null);
            }
            // Clearing the listener before recycling turns any repeated error or success report
            // into a no-op.
            loadListener = null;
            recycle();
        }
    }

    public void notifyLoadSuccess(long expireTimeStamp) {
        if (loadListener != null) {
            loadEndTime = System.currentTimeMillis();
            // Starts from the configured lifetime: expireDuration 2,700,000 at elapsedRealtime
            // 100,000 gives 2,800,000.
            long entireExpireTime = SystemClock.elapsedRealtime() + expireDuration;
            expireTime = entireExpireTime;
            // A positive SDK expiry can only shorten the lifetime, never extend it. It is compared
            // with an elapsedRealtime-based value, so callers must pass a value on the same clock.
            if (expireTimeStamp > 0) {
                if (expireTimeStamp < entireExpireTime)
                    expireTime = expireTimeStamp;
            } else {
                // Without an SDK expiry, a GDT RTB offer's adWidth times 1000 replaces the
                // lifetime when it is positive and shorter. An adWidth of 600 gives 600,000 ms,
                // which is below 2,700,000, so it is used.
                if (bidding != null && bidding.payload instanceof RTBProto$GDTRTBOffer) {
                    RTBProto$GDTRTBOffer offer = (RTBProto$GDTRTBOffer) bidding.payload;
                    if (offer.adWidth > 0 && offer.adWidth * 1000 < expireDuration) {
                        expireTime = SystemClock.elapsedRealtime() + offer.adWidth * 1000;
                    }
                }
            }
            // With bidding, the bidder decides how the placement reaches the loader; without it,
            // the ad goes straight to the loader as a bid result.
            if (bidding != null) {
                bidding.onPlacementSelected(loadListener, adsType, this);
            } else {
                loadListener.sendBidResult(adsType, this);
            }
            loadListener = null;
        }
    }

    public void parseFromJson(JSONObject jsonObject) {
        // optString returns an empty string for absent keys, so these fields become empty rather
        // than null, and logAds skips them.
        txt = jsonObject.optString("txt");
        desc = jsonObject.optString("desc");
        ctaText = jsonObject.optString("button_txt");
        deepLinkUrl = jsonObject.optString("customized_invoke_url");
        corporationName = jsonObject.optString("corporation_name");

        JSONObject jsonExt = jsonObject.optJSONObject("ext");
        // The app fields are touched only when an "ext" object exists.
        if (jsonExt != null) {
            appName = jsonExt.optString("appname");
            appVersion = jsonExt.optString("appvername");
            // "packagename" takes priority over "pkg_name"; if neither key exists, packageName
            // keeps its earlier value.
            if (jsonExt.has("packagename")) {
                packageName = jsonExt.optString("packagename");

            } else if (jsonExt.has("pkg_name")) {
                packageName = jsonExt.optString("pkg_name");
            }
        }
    }

}
