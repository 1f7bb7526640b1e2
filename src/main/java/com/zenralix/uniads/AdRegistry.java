/*
 * Holds the string keys under which optional ad parameters and listeners are passed, the callback
 * interfaces some of those keys refer to, and a map that records the class expected for a key.
 * Only the scrollable-view listener and the content theme are mapped at class load; other keys get
 * a class only through registerListenerClass.
 */
package com.zenralix.uniads;

import android.app.Activity;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

public class AdRegistry {
    public static String rewardVerifyKey = "reward_verify";
    public static String dislikeDialogKey = "dislike_dialog";
    public static String baiduFeedAdListenerKey = "baidu_feed_ad_listener";
    public static String contentThemeKey = "content_theme";
    public static String gdtSplashZoomKey = "gdt_splash_zoom";
    public static String ttExpressVideoListenerKey = "tt_express_video_listener";
    public static String skipVideoKey = "skip_video";
    public static String scrollableViewListenerKey = "scrollable_view_listener";
    public static String activityListenerKey = "activity_listener";
    public static String callbackKey = "ad_callback";
    public static String downloadListenerKey = "download_listener";

    public interface ScrollableViewListener {
        void onScrollableViewChanged(View ad);
    }

    public interface RewardVerifyListener {
        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);
    }

    public interface ActivityAdListener {
        Activity getActivity();

        void onAdEvent(String event);
    }

    /**
     * This is a different type from app.ads.api.AdLifecycleListener, which is the type
     * Ad.registerCallback accepts.
     */
    public interface AdLifecycleListener {
        void onLpClosed();

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();
    }

    public interface ZoomOutListener {
        void onZoomOut();
    }

    public interface VideoAdListener {
        void onVideoError(int errorCode, int extraCode);

        void onVideoAdComplete();

        void onVideoLoad();

        void onVideoAdStartPlay();

        void onVideoAdPaused();

        void onProgressUpdate(long current, long duration);

        void onVideoAdContinuePlay();

        void onClickRetry();
    }

    public interface AdCallback {
        void onCallback();
    }

    public enum ThemeStyle {LIGHT, DARK}

    public static final Map<String, Class<?>> registry;

    static {
        registry = new HashMap<>();
        registry.put(scrollableViewListenerKey, AdRegistry.ScrollableViewListener.class);
        registry.put(contentThemeKey, ThemeStyle.class);
    }

    /**
     * Returns null for any key that has not been registered, including declared keys such as
     * rewardVerifyKey.
     */
    public static Class<?> getListenerClass(String key) {
        return registry.get(key);
    }

    /**
     * Replaces any class already mapped to the same key, so the latest registration wins.
     */
    public static void registerListenerClass(String key, Class<?> clazz) {
        registry.put(key, clazz);
    }
}
