/*
 * Loads a UMeng push-notification ad through the template-ads loader. It checks that the ad shows
 * once attached and closes from its close mark. The provider entry carries its app key in UMeng
 * params set with setUMeng, and the placement carries empty push params. UMUnionSdk.noFill is a
 * static flag, reset before each test so a no-fill case cannot leak in.
 */
package com.zenralix.uniads.umeng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.umeng.union.UMUnionSdk;
import com.zenralix.uniads.Ad;
import com.zenralix.uniads.AdSdk;
import com.zenralix.uniads.AdTestBase;
import com.zenralix.uniads.AdWrapper;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsPlacement;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsProviderParams;
import com.zenralix.uniads.proto.nano.UniAdsProto$PushNotificationParams;
import com.zenralix.uniads.proto.nano.UniAdsProto$UMengProviderParams;
import com.zenralix.uniads.proto.nano.UniAdsProto$UMengPushNotificationParams;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import app.ads.api.AdLoader;
import app.ads.api.ViewAd;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class UMengAdsTest extends AdTestBase {
    @Before
    public void setUp() {
        UMUnionSdk.noFill = false;
    }

    @Test
    public void pushNotificationAdLoadsShowsAndCloses() throws Exception {
        UniAdsProto$AdsProviderParams provider = provider(Ad.AdProvider.UMENG, "");
        UniAdsProto$UMengProviderParams umeng = new UniAdsProto$UMengProviderParams();
        umeng.appKey = "umeng_key";
        // setUMeng attaches the params here, where other tests set value and valueCase_ by hand.
        provider.setUMeng(umeng);
        UniAdsProto$AdsPlacement placement = placement(Ad.AdProvider.UMENG, "umeng_push", 100, 100);
        UniAdsProto$PushNotificationParams push = new UniAdsProto$PushNotificationParams();
        push.umengParams = new UniAdsProto$UMengPushNotificationParams();
        placement.value = push;
        placement.valueCase_ = 13;
        // Page push_notification has the single placement umeng_push at eCPM 100.
        configure(page("push_notification", Ad.AdType.PUSH_NOTIFICATION, placement), provider);

        AdLoader<ViewAd> loader = AdSdk.getInstance().getTemplateAds("push_notification");
        assertNotNull(loader);
        AdWrapper<ViewAd> loaded = load(loader);

        assertNotNull(loaded);
        ViewAd ad = loaded.get();
        assertEquals(Ad.AdProvider.UMENG, ad.getAdsProvider());
        ad.registerCallback(recorder);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        root.addView(ad.getAdsView());
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup view = (ViewGroup) ad.getAdsView();
        // Title, text, then the close mark.
        view.getChildAt(2).performClick();
        // No idle follows the click, so the dismiss is expected to be reported synchronously.
        assertEquals(List.of("show", "dismiss"), callbacks);
        assertTrue(events.contains("event_ad_show"));
    }
}
