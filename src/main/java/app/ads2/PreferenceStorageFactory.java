/*
 * Builds the default preference storage in two steps. First comes an ads configuration message
 * listing the providers and every page. Then come preference items holding its serialized bytes,
 * plus two items per page. The pages are the splash page, the two name arrays and four single
 * pages, each built by page() with exactly one placement. The afterCutoff flag only sets each
 * page's key_enable value; the configuration itself is the same either way.
 */
package app.ads2;

import com.google.protobuf.nano.MessageNano;
import com.zenralix.mpsp.nano.PreferenceProto$PreferenceItem;
import com.zenralix.mpsp.nano.PreferenceProto$PreferenceStorage;
import com.zenralix.mpsp.nano.PreferenceProto$TimeInterval;
import com.zenralix.uniads.Ad;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsConfiguration;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsPage;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsPlacement;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsProviderParams;
import com.zenralix.uniads.proto.nano.UniAdsProto$BaiduContentChannel;
import com.zenralix.uniads.proto.nano.UniAdsProto$BaiduContentParams;
import com.zenralix.uniads.proto.nano.UniAdsProto$BaseAdsPlacement;
import com.zenralix.uniads.proto.nano.UniAdsProto$ContentExpressParams;
import com.zenralix.uniads.proto.nano.UniAdsProto$SigmobProviderParams;

import java.util.ArrayList;
import java.util.List;

/**
 * The bundled default preferences: the ads configuration (the pages the screens load, one
 * placement each, and the providers serving them) and each page's key_enable and key_interval.
 * Before the cutoff every page is off.
 */
public final class PreferenceStorageFactory {
    /**
     * Shared instance; buildStorage keeps no state between calls, so each call builds fresh
     * messages.
     */
    public static final PreferenceStorageFactory INSTANCE = new PreferenceStorageFactory();
    /**
     * Used as the configuration name, as every provider's app id and as the token in
     * sigmobProvider.
     */
    public static final String PACKAGE_NAME = "com.fileandroid.server.ctsward";
    // Full-screen pages wait this long after one was shown.
    public static final long STANDALONE_INTERVAL_MS = 60_000L;

    /**
     * Forty page names, each of which becomes a FULLSCREEN_VIDEO page on one provider.
     */
    public static final String[] STANDALONE_PAGES = {
            "antivirus_finish_standalone", "antivirus_return_standalone", "app_exit_standalone",
            "battery_opt_finish_standalone", "battery_opt_return_standalone",
            "clean_douyin_finish_standalone", "clean_douyin_return_standalone",
            "clean_dust_finish_standalone", "clean_dust_return_standalone",
            "clean_garbage_finish_standalone", "clean_garbage_return_standalone",
            "clean_kuaishou_finish_standalone", "clean_kuaishou_return_standalone",
            "clean_notification_finish_standalone", "clean_notification_return_standalone",
            "clean_video_finish_standalone", "clean_video_return_standalone",
            "clean_wechat_finish_standalone", "clean_wechat_return_standalone",
            "cool_temperature_finish_standalone", "cool_temperature_return_standalone",
            "deep_clean_finish_standalone", "deep_clean_return_standalone",
            "fast_charge_lock_standalone", "file_manager_standalone", "home_poppup_standalone",
            "me_enter_standalone", "onekey_boost_finish_standalone", "onekey_boost_return_standalone",
            "phone_guardian_finish_standalone", "phone_guardian_return_standalone",
            "save_power_finish_standalone", "save_power_return_standalone", "stay_home_standalone",
            "super_boost_finish_standalone", "switch_tab_standalone",
            "wifi_boost_finish_standalone", "wifi_boost_return_standalone",
            "wifi_channel_finish_standalone", "wifi_channel_return_standalone"};
    /**
     * Twenty page names, each of which becomes a NATIVE_EXPRESS page; as with the full-screen
     * list, the order here sets their order in the configuration.
     */
    public static final String[] NATIVE_EXPRESS_PAGES = {
            "antivirus_feed_native_express", "battery_opt_feed_native_express",
            "clean_douying_feed_native_express", "clean_dust_feed_native_express",
            "clean_garbage_feed_native_express", "clean_kuaishou_feed_native_express",
            "clean_notification_feed_native_express", "clean_video_feed_native_express",
            "clean_wechat_feed_native_express", "cool_temperature_feed_native_express",
            "deep_clean_feed_native_express", "home_card_native_express", "home_card2_native_express",
            "onekey_boost_feed_native_express", "optimization_tab_native_express",
            "optimization2_tab_native_express", "phone_guardian_feed_native_express",
            "save_power_feed_native_express", "wifi_boost_feed_native_express",
            "wifi_channel_feed_native_express"};

    public final PreferenceProto$PreferenceStorage buildStorage(boolean afterCutoff) {
        UniAdsProto$AdsConfiguration config = new UniAdsProto$AdsConfiguration();
        // Version 1 also becomes the storage revision below.
        config.version = 1;
        config.name = PACKAGE_NAME;
        config.enabled = true;
        // Three provider entries; only the one from sigmobProvider carries extra parameters.
        config.providers = new UniAdsProto$AdsProviderParams[]{provider(Ad.AdProvider.TT), provider(Ad.AdProvider.BAIDU), sigmobProvider()};
        List<UniAdsProto$AdsPage> pages = new ArrayList<>();
        // The splash page comes first, then the forty full-screen pages, the twenty native pages,
        // the reward and banner pages and the two content pages: 1 + 40 + 20 + 2 + 2 = 65 pages.
        pages.add(page("splash_express", Ad.AdType.SPLASH, Ad.AdProvider.SIGMOB));
        for (String name : STANDALONE_PAGES) {
            pages.add(page(name, Ad.AdType.FULLSCREEN_VIDEO, Ad.AdProvider.TT));
        }
        for (String name : NATIVE_EXPRESS_PAGES) {
            pages.add(page(name, Ad.AdType.NATIVE_EXPRESS, Ad.AdProvider.TT));
        }
        pages.add(page("deep_clean_enter_reward", Ad.AdType.REWARD_VIDEO, Ad.AdProvider.TT));
        pages.add(page("file_manager_banner_express", Ad.AdType.BANNER_EXPRESS, Ad.AdProvider.TT));
        pages.add(contentPage("home_content"));
        pages.add(contentPage("finish_news_content"));
        config.pages = pages.toArray(new UniAdsProto$AdsPage[0]);

        // Serialized once, and both configuration items below share the same bytes, so the strict
        // and plain keys start out equal.
        byte[] configBytes = MessageNano.toByteArray(config);
        List<PreferenceProto$PreferenceItem> items = new ArrayList<>();
        items.add(new PreferenceItemBuilder().setPage("page_ads_configuration").setType(16).setKey("key_ads_configuration").setValue(configBytes).build());
        items.add(new PreferenceItemBuilder().setPage("page_ads_configuration").setType(16).setKey("key_strict_ads_configuration").setValue(configBytes).build());
        // Each page adds two items after the two configuration items, so 65 pages give 2 + 130 =
        // 132 items.
        for (UniAdsProto$AdsPage page : config.pages) {
            // With afterCutoff false, every page's switch is false; AdsConfigProvider passes true.
            items.add(new PreferenceItemBuilder().setPage(page.name).setType(11).setKey("key_enable").setValue(afterCutoff).build());
            PreferenceProto$TimeInterval interval = new PreferenceProto$TimeInterval();
            // page.layout holds the type.value that page() stored, so valueOf maps it back to the
            // type given there. A page whose type has the standalone API style gets a step of 60
            // 000 ms, and every other page gets 0.
            interval.step = Ad.AdType.valueOf(page.layout).apiStyle == Ad.ApiStyle.STANDALONE_ADS ? STANDALONE_INTERVAL_MS : 0;
            // Persistent, so the page's own start time (AdPageLauncher.markShown) can be stored over it.
            items.add(new PreferenceItemBuilder().setPage(page.name).setPersistent(true).setType(31).setKey("key_interval").setValue(interval).build());
        }
        PreferenceProto$PreferenceStorage storage = new PreferenceProto$PreferenceStorage();
        // The revision tracks the configuration version, which is 1 for both here.
        storage.revision = config.version;
        storage.items = items.toArray(new PreferenceProto$PreferenceItem[0]);
        return storage;
    }

    private static UniAdsProto$AdsProviderParams provider(Ad.AdProvider provider) {
        UniAdsProto$AdsProviderParams params = new UniAdsProto$AdsProviderParams();
        // The provider's numeric value identifies it; page() puts the same value into each
        // placement.
        params.providerType = provider.value;
        // Every provider gets the same app id, the package name constant.
        params.appId = PACKAGE_NAME;
        return params;
    }

    private static UniAdsProto$AdsProviderParams sigmobProvider() {
        UniAdsProto$AdsProviderParams params = provider(Ad.AdProvider.SIGMOB);
        UniAdsProto$SigmobProviderParams sigmob = new UniAdsProto$SigmobProviderParams();
        sigmob.sigmobToken = PACKAGE_NAME;
        // Set together with value, because valueCase_ tells the message which of its alternative
        // fields value is.
        params.value = sigmob;
        params.valueCase_ = 10;
        return params;
    }

    /**
     * A Baidu content feed page: its ad counts as loaded at once (the feed fetches its items once
     * shown), with one channel of news.
     */
    private static UniAdsProto$AdsPage contentPage(String name) {
        // page() always makes exactly one placement, so index 0 always exists.
        UniAdsProto$AdsPage page = page(name, Ad.AdType.CONTENT_EXPRESS, Ad.AdProvider.BAIDU);
        UniAdsProto$BaiduContentChannel channel = new UniAdsProto$BaiduContentChannel();
        channel.channelId = 1022;
        channel.channelName = "News";
        UniAdsProto$ContentExpressParams params = new UniAdsProto$ContentExpressParams();
        params.expressEnabled = true;
        params.baiduParams = new UniAdsProto$BaiduContentParams();
        params.baiduParams.channels = new UniAdsProto$BaiduContentChannel[]{channel};
        // As in sigmobProvider, the parameters and their case number are set as a pair.
        page.placements[0].value = params;
        page.placements[0].valueCase_ = 11;
        return page;
    }

    /**
     * A page with one placement, named after the page, on the given provider.
     */
    private static UniAdsProto$AdsPage page(String name, Ad.AdType type, Ad.AdProvider provider) {
        UniAdsProto$AdsPlacement placement = new UniAdsProto$AdsPlacement();
        placement.base = new UniAdsProto$BaseAdsPlacement();
        // The placement id and name both equal the page name, so a placement and its page always
        // share one name.
        placement.base.placementId = name;
        placement.base.placementName = name;
        // The same provider value fills both fields; no separate placement type is chosen.
        placement.base.providerValue = provider.value;
        placement.base.placementType = provider.value;
        placement.base.sampleRate = 100;
        UniAdsProto$AdsPage page = new UniAdsProto$AdsPage();
        page.name = name;
        // Stores the type's numeric value, which buildStorage turns back into a type with valueOf.
        page.layout = type.value;
        page.placements = new UniAdsProto$AdsPlacement[]{placement};
        return page;
    }
}
