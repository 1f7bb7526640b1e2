/*
 * Declares the common contract for a loaded ad from any provider, with enums that classify where
 * the ad comes from, its format, how its API is shaped and whether it belongs to the application
 * or to one activity. Callers read identity, timing, price and placement through the getters,
 * settle bidding through bidWin or bidLose, and release the ad with recycle.
 */
package com.zenralix.uniads;

import android.content.Context;

import androidx.annotation.Nullable;

import java.util.UUID;

import app.ads.api.AdLifecycleListener;
import app.rtb.BiddingAd;

public interface Ad {
    /**
     * Each provider carries an int code used by valueOf(int) and a display name that toString
     * returns; AdSdk.reportToServer maps providers to its own report codes, which differ from
     * these values for DP and KS, and it reports nothing for RTB or UMENG.
     */
    enum AdProvider {
        TT(0, "TT"),
        GDT(1, "GDT"),
        BAIDU(2, "BAIDU"),
        MOBRAIN(3, "MOBRAIN"),
        DP(4, "DP"),
        KS(5, "KS"),
        SIGMOB(6, "SIGMOB"),
        KS_CONTENT(7, "KS_CONTENT"),
        KLEVIN(8, "KLEVIN"),
        MTG(9, "MTG"),
        RTB(10, "RTB"),
        UMENG(11, "UMENG");

        public final int value;

        public final String name;

        AdProvider(int value, String name) {
            this.value = value;
            this.name = name;
        }

        @Override
        public String toString() {
            return name;
        }

        /**
         * Overloads the generated valueOf(String) with a linear scan over the int codes; an
         * unknown code such as 12 returns null rather than throwing.
         */
        public static AdProvider valueOf(int value) {
            for (AdProvider o : values()) {
                if (o.value == value) return o;
            }
            return null;
        }
    }

    /**
     * Each format pairs its int code with the API style it is served through and its scope;
     * INTERSTITIAL_EXPRESS is the only type scoped to an activity.
     */
    enum AdType {
        SPLASH(0, ApiStyle.EXPRESS_ADS, AdScope.APPLICATION, "splash"),
        REWARD_VIDEO(1, ApiStyle.STANDALONE_ADS, AdScope.APPLICATION, "reward_video"),
        FULLSCREEN_VIDEO(2, ApiStyle.STANDALONE_ADS, AdScope.APPLICATION, "fullscreen_video"),
        NATIVE_EXPRESS(3, ApiStyle.EXPRESS_ADS, AdScope.APPLICATION, "native_express"),
        DRAW_EXPRESS(4, ApiStyle.EXPRESS_ADS, AdScope.APPLICATION, "draw_express"),
        INTERSTITIAL_EXPRESS(5, ApiStyle.STANDALONE_ADS, AdScope.ACTIVITY, "interstitial_express"),
        EXT_INTERSTITIAL_EXPRESS(6, ApiStyle.STANDALONE_ADS, AdScope.APPLICATION, "ext_interstitial_express"),
        BANNER_EXPRESS(7, ApiStyle.EXPRESS_ADS, AdScope.APPLICATION, "banner_express"),
        NATIVE(8, ApiStyle.NATIVE_ADS, AdScope.APPLICATION, "native"),
        CONTENT_EXPRESS(9, ApiStyle.EXPRESS_ADS, AdScope.APPLICATION, "content_express"),
        PUSH_NOTIFICATION(10, ApiStyle.EXPRESS_ADS, AdScope.APPLICATION, "push_notification");

        public final int value;

        public final ApiStyle apiStyle;

        public final AdScope scope;

        public final String name;

        AdType(int value, ApiStyle apiStyle, AdScope scope, String name) {
            this.value = value;
            this.apiStyle = apiStyle;
            this.scope = scope;
            this.name = name;
        }

        @Override
        public String toString() {
            return name;
        }

        /**
         * Same lookup as AdProvider.valueOf(int): returns null for any code outside 0..10.
         */
        public static AdType valueOf(int value) {
            for (AdType adType : values()) {
                if (adType.value == value) return adType;
            }
            return null;
        }
    }

    enum ApiStyle {
        STANDALONE_ADS("standalone"),
        EXPRESS_ADS("express"),
        NATIVE_ADS("native");

        public final String name;

        ApiStyle(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return name;
        }
    }

    enum AdScope {
        APPLICATION("application"),
        ACTIVITY("activity");

        public final String name;

        AdScope(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return name;
        }
    }

    boolean isExpired();

    UUID getAdsID();

    long getExpireTimeStamp();

    long getLoadStartTime();

    long getLoadEndTime();

    AdProvider getAdsProvider();

    Context getContext();

    AdType getAdsType();

    void recycle();

    int getAdsEcpm();

    String getAdsPlacement();

    String getAdsPageName();

    boolean bidLose(BiddingAd.BidLossReason bidLossReason, @Nullable Ad topBid);

    void bidWin();

    void registerCallback(AdLifecycleListener listener);
}
