package com.bellevo.cleanandroid.function.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.MergedDataBinderMapper;
import androidx.databinding.ViewDataBinding;

import com.bellevo.cleanandroid.databinding.LbesecActivityUniAdsTestBinding;
import com.bellevo.cleanandroid.databinding.LbesecActivityUniAdsTestBindingImpl;
import com.fileandroid.server.ctsward.R;
import com.zenralix.matrix.ProtoHttpClient;
import com.zenralix.policy.InitParameter;
import com.zenralix.policy.PolicyManager;
import com.zenralix.uniads.AdSdk;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import app.host.BaseApplication;
import localserver.ServiceStubServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class UniAdsTestActivityTest {
    private ServiceStubServer server;
    private final List<String> events = new ArrayList<>();

    /** Until the app's DataBinderMapperImpl is in the build, this screen's layout is mapped here. */
    private static void mapTestLayout() throws Exception {
        Field field = DataBindingUtil.class.getDeclaredField("sMapper");
        field.setAccessible(true);
        ((MergedDataBinderMapper) field.get(null)).addMapper(new DataBinderMapper() {
            @Override
            public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
                return layoutId == R.layout.lbesec_activity_uni_ads_test ? new LbesecActivityUniAdsTestBindingImpl(component, view) : null;
            }

            @Override
            public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
                return null;
            }

            @Override
            public int getLayoutId(String tag) {
                return "layout/lbesec_activity_uni_ads_test_0".equals(tag) ? R.layout.lbesec_activity_uni_ads_test : 0;
            }

            @Override
            public String convertBrIdToString(int id) {
                return null;
            }
        });
    }

    @Before
    public void setUp() throws Exception {
        mapTestLayout();
        Application app = RuntimeEnvironment.getApplication();
        BaseApplication.application = app;
        server = new ServiceStubServer();
        System.setProperty(ProtoHttpClient.SERVER_PROPERTY, server.start());
        PolicyManager.instance = null;
        PolicyManager.init(app, new InitParameter.Builder().setPolicyUrl("https://policy.example/cm/get-policy")
                .setInitDelay(60_000).build());
        AdSdk.manager = null;
        AdSdk.init(app, (name, params) -> events.add(name));
    }

    @After
    public void tearDown() {
        System.clearProperty(ProtoHttpClient.SERVER_PROPERTY);
        server.stop();
    }

    @Test
    public void demoConfigurationLoadsTheChosenSplashPlacement() {
        UniAdsTestActivity activity = Robolectric.buildActivity(UniAdsTestActivity.class).setup().get();
        shadowOf(activity).clickMenuItem(R.id.load_demo);
        LbesecActivityUniAdsTestBinding binding = DataBindingUtil.bind(
                ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        int version = AdSdk.getInstance().getPolicyVersion();

        int page = -1;
        for (int i = 0; i < binding.adsPage.getItems().size(); i++) {
            if (String.valueOf(binding.adsPage.getItems().get(i)).startsWith("splash_express ")) {
                page = i;
            }
        }
        assertTrue(page > 0);
        binding.adsPage.setSelectedIndex(page);
        activity.onItemSelected(binding.adsPage, page, page, "");
        // The prompt, the waterfall entry and the page's one placement.
        assertEquals(3, binding.adsPlacement.getItems().size());
        binding.adsPlacement.setSelectedIndex(2);
        activity.onItemSelected(binding.adsPlacement, 2, 2, "");
        assertTrue(binding.loadAds.isEnabled());

        binding.loadAds.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(version + 1, AdSdk.getInstance().getPolicyVersion());
        // Loaded, put in the container and shown there.
        assertTrue(ShadowToast.showedToast("广告加载成功"));
        assertTrue(ShadowToast.showedToast("广告展示"));
        assertEquals(1, binding.adsContainer.getChildCount());
        assertTrue(events.contains("event_ad_placement_result"));
    }
}
