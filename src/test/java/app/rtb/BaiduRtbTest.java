package app.rtb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.baidu.mobads.sdk.api.BDAdConfig;
import com.google.protobuf.nano.MessageNano;
import com.zenralix.matrix.ProtoHttpClient;
import com.zenralix.matrix.nano.MatrixProto$HttpProtoRequest;
import com.zenralix.uniads.Ad;
import com.zenralix.uniads.AdSdk;
import com.zenralix.uniads.AdWrapper;
import com.zenralix.uniads.proto.nano.RTBProto$BaiduRTBOffer;
import com.zenralix.uniads.proto.nano.RTBProto$RTBAuctionResultRequest;
import com.zenralix.uniads.proto.nano.RTBProto$RTBRequest;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsConfiguration;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsPage;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsPlacement;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsProviderParams;
import com.zenralix.uniads.proto.nano.UniAdsProto$BaseAdsPlacement;
import com.zenralix.uniads.proto.nano.UniAdsProto$RTBParams;
import com.zenralix.uniads.proto.nano.UniAdsProto$RTBPlacementParams;
import com.zenralix.uniads.proto.nano.UniAdsProto$RTBProviderParams;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import app.ads.api.AdLoadListener;
import app.ads.api.AdLoader;
import app.ads.api.FullScreenAd;
import localserver.ServiceStubServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BaiduRtbTest {
    private ServiceStubServer server;
    private AdWrapper<FullScreenAd> loaded;

    @Before
    public void setUp() throws Exception {
        server = new ServiceStubServer();
        System.setProperty(ProtoHttpClient.SERVER_PROPERTY, server.start());
        BDAdConfig.noFillPlacements.clear();
        AdSdk.manager = null;
        AdSdk.init(RuntimeEnvironment.getApplication(), (name, params) -> { });
    }

    @After
    public void tearDown() {
        System.clearProperty(ProtoHttpClient.SERVER_PROPERTY);
        server.stop();
    }

    private static UniAdsProto$AdsPlacement placement(Ad.AdProvider provider, String id, int ecpm, int priceKey) {
        UniAdsProto$AdsPlacement placement = new UniAdsProto$AdsPlacement();
        placement.base = new UniAdsProto$BaseAdsPlacement();
        placement.base.placementId = id;
        placement.base.ecpm = ecpm;
        placement.base.priceKey = priceKey;
        placement.base.providerValue = provider.value;
        placement.base.sampleRate = 100;
        return placement;
    }

    private static UniAdsProto$AdsProviderParams provider(Ad.AdProvider type) {
        UniAdsProto$AdsProviderParams provider = new UniAdsProto$AdsProviderParams();
        provider.providerType = type.value;
        provider.appId = "bd_app";
        return provider;
    }

    /**
     * A full-screen video page: a fixed-price Baidu placement (300) and an RTB slot over a Baidu
     * placement in the first group, above a floor group.
     */
    private void configure() {
        UniAdsProto$AdsProviderParams rtb = provider(Ad.AdProvider.RTB);
        UniAdsProto$RTBProviderParams urls = new UniAdsProto$RTBProviderParams();
        urls.providerId = "https://rtb.uniads.example/rtb/bid";
        urls.providerKey = "https://rtb.uniads.example/rtb/auction-result";
        urls.providerToken = "https://rtb.uniads.example/rtb/catch-all-price";
        rtb.value = urls;
        rtb.valueCase_ = 13;
        UniAdsProto$AdsPlacement slot = placement(Ad.AdProvider.RTB, "rtb_slot", 400, 300);
        UniAdsProto$RTBPlacementParams slotParams = new UniAdsProto$RTBPlacementParams();
        slotParams.rtbParams = new UniAdsProto$RTBParams();
        slotParams.rtbParams.requestToken = "rtb_slot";
        slotParams.placement = placement(Ad.AdProvider.BAIDU, "bd_slot", 400, 300);
        slot.value = slotParams;
        slot.valueCase_ = 12;
        UniAdsProto$AdsPage page = new UniAdsProto$AdsPage();
        page.name = "fullscreen_video";
        page.layout = Ad.AdType.FULLSCREEN_VIDEO.value;
        page.position = 5000;
        page.placements = new UniAdsProto$AdsPlacement[]{placement(Ad.AdProvider.BAIDU, "bd_fixed", 300, 300), slot,
                placement(Ad.AdProvider.BAIDU, "bd_floor", 100, 100)};
        UniAdsProto$AdsConfiguration config = new UniAdsProto$AdsConfiguration();
        config.version = 4;
        config.providers = new UniAdsProto$AdsProviderParams[]{provider(Ad.AdProvider.BAIDU), rtb};
        config.pages = new UniAdsProto$AdsPage[]{page};
        AdSdk.getInstance().updateConfiguration(MessageNano.toByteArray(config));
    }

    @Test
    public void baiduBidWinsLoadsThroughTheSdkAndTheWinIsReported() throws Exception {
        configure();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        server.setRtbPrice("rtb_slot", 500, placement(Ad.AdProvider.BAIDU, "bd_rtb", 0, 0));

        AdLoader<FullScreenAd> loader = AdSdk.getInstance().getStandaloneAds("fullscreen_video");
        loader.show(activity);
        loader.setLoadListener(new AdLoadListener<FullScreenAd>() {
            @Override
            public void onLoadSuccess(AdWrapper<FullScreenAd> wrapper) {
                loaded = wrapper;
            }

            @Override
            public void onLoadFailure() {
            }
        });
        loader.setTimeoutMillis(10000L);
        long end = System.currentTimeMillis() + 5000;
        while (loaded == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertNotNull(loaded);

        // The bid request carried the Baidu SDK's bidding token for the slot's Baidu placement; the
        // server's Baidu offer at 500 beat the fixed 300 and the slot's ad loaded with that token.
        RTBProto$RTBRequest bid = MessageNano.mergeFrom(new RTBProto$RTBRequest(), server.received("/rtb/bid").get(0).payload);
        String token = bid.baiduRequest.requestId;
        assertEquals("bd-bd_app-bd_slot-", token.substring(0, token.lastIndexOf('-') + 1));
        FullScreenAd ad = loaded.get();
        assertEquals(Ad.AdProvider.BAIDU, ad.getAdsProvider());
        assertEquals("bd_slot", ad.getAdsPlacement());
        assertEquals(500, ad.getAdsEcpm());

        end = System.currentTimeMillis() + 5000;
        while (server.received("/rtb/auction-result").isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        List<MatrixProto$HttpProtoRequest> results = server.received("/rtb/auction-result");
        assertEquals(1, results.size());
        RTBProto$RTBAuctionResultRequest win = MessageNano.mergeFrom(new RTBProto$RTBAuctionResultRequest(), results.get(0).payload);
        assertEquals(BiddingAd.BidLossReason.WIN.value, win.source);
        assertEquals(bid.requestId, win.requestId);
        assertEquals(token, win.auctionId);
        assertEquals(50000f, win.price, 0f);
        assertEquals("BAIDU", win.currency);
        assertEquals(Ad.AdType.FULLSCREEN_VIDEO.value, win.resultType);
        assertEquals(token, ((RTBProto$BaiduRTBOffer) win.result).adId);
    }
}
