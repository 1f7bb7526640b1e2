/*
 * Tests real-time bidding for full-screen ads against AdTestBase's server. The server records
 * requests per path and answers bids with the price and placement given to setRtbPrice. configure
 * builds one page named after the ad type and registers the buyer, plus an RTB provider whose
 * providerId, providerKey and providerToken fields carry the bid, auction-result and
 * catch-all-price urls. configureRtbSlot lays out a fixed placement at 300, an RTB slot wrapping a
 * buyer placement, and a floor at 100. Each test loads through the activity-taking load, then
 * parses the recorded requests with MessageNano.
 */
package app.rtb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.SharedPreferences;

import com.google.protobuf.nano.MessageNano;
import com.qq.e.comm.managers.GDTAdSdk;
import com.zenralix.matrix.nano.MatrixProto$HttpProtoRequest;
import com.zenralix.uniads.Ad;
import com.zenralix.uniads.AdSdk;
import com.zenralix.uniads.AdTestBase;
import com.zenralix.uniads.AdWrapper;
import com.zenralix.uniads.proto.nano.RTBProto$BaiduRTBOffer;
import com.zenralix.uniads.proto.nano.RTBProto$RTBAuctionResultRequest;
import com.zenralix.uniads.proto.nano.RTBProto$RTBCatchAllPriceRequest;
import com.zenralix.uniads.proto.nano.RTBProto$RTBRequest;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsPage;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsPlacement;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsProviderParams;
import com.zenralix.uniads.proto.nano.UniAdsProto$GDTVideoOption;
import com.zenralix.uniads.proto.nano.UniAdsProto$InterstitialExpressParams;
import com.zenralix.uniads.proto.nano.UniAdsProto$MediaCacheParams;
import com.zenralix.uniads.proto.nano.UniAdsProto$RTBParams;
import com.zenralix.uniads.proto.nano.UniAdsProto$RTBPlacementParams;
import com.zenralix.uniads.proto.nano.UniAdsProto$RTBProviderParams;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import app.ads.api.AdLoader;
import app.ads.api.FullScreenAd;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RtbProviderTest extends AdTestBase {
    @Before
    public void setUp() {
        // The list is static in GDTAdSdk, so placements that one test marks as no fill are cleared
        // before the next.
        GDTAdSdk.noFillPlacements.clear();
    }

    /** A placement of the buyer; GDT's with the interstitial parameters its ads read. */
    private static UniAdsProto$AdsPlacement buyerPlacement(Ad.AdProvider provider, String id, int ecpm, int priceKey) {
        // Only GDT placements get interstitial params; placements of other providers stay as
        // placement() built them.
        UniAdsProto$AdsPlacement placement = placement(provider, id, ecpm, priceKey);
        if (provider == Ad.AdProvider.GDT) {
            UniAdsProto$InterstitialExpressParams params = new UniAdsProto$InterstitialExpressParams();
            params.gdtVideoOption = new UniAdsProto$GDTVideoOption();
            params.mediaCacheParams = new UniAdsProto$MediaCacheParams();
            placement.value = params;
            // valueCase_ picks the field of the value oneof that is read, so it must be set
            // together with value.
            placement.valueCase_ = 7;
        }
        return placement;
    }

    /** The page of this type with the buyer's placements; the RTB provider's urls name the bidding server's paths. */
    private void configure(Ad.AdType type, Ad.AdProvider buyer, UniAdsProto$AdsPlacement... placements) {
        // The RTB provider's app id is gdt_app, whoever the buyer is.
        UniAdsProto$AdsProviderParams rtb = provider(Ad.AdProvider.RTB, "gdt_app");
        UniAdsProto$RTBProviderParams urls = new UniAdsProto$RTBProviderParams();
        urls.providerId = "https://rtb.uniads.example/rtb/bid";
        urls.providerKey = "https://rtb.uniads.example/rtb/auction-result";
        urls.providerToken = "https://rtb.uniads.example/rtb/catch-all-price";
        rtb.value = urls;
        rtb.valueCase_ = 13;
        // The page name is the type's lowercased name, the same name load uses to look the page
        // up.
        UniAdsProto$AdsPage page = page(type.name().toLowerCase(Locale.ROOT), type, placements);
        page.position = 5000;
        // BAIDU buyers get the app id bd_app and all others gdt_app; the request ids asserted
        // later embed it.
        configure(page, provider(buyer, buyer == Ad.AdProvider.BAIDU ? "bd_app" : "gdt_app"), rtb);
    }

    /** A fixed-price placement of the buyer (300) and an RTB slot over the buyer's placement in the first group, above a floor group. */
    private void configureRtbSlot(Ad.AdType type, Ad.AdProvider buyer, String prefix) {
        // The slot and the buyer placement it wraps both get ecpm 400 and priceKey 300.
        UniAdsProto$AdsPlacement slot = buyerPlacement(Ad.AdProvider.RTB, "rtb_slot", 400, 300);
        UniAdsProto$RTBPlacementParams slotParams = new UniAdsProto$RTBPlacementParams();
        slotParams.rtbParams = new UniAdsProto$RTBParams();
        // rtb_slot is the token that setRtbPrice prices, and it comes back as
        // bid.params.requestToken.
        slotParams.rtbParams.requestToken = "rtb_slot";
        slotParams.placement = buyerPlacement(buyer, prefix + "_slot", 400, 300);
        slot.value = slotParams;
        slot.valueCase_ = 12;
        // The order is fixed at 300, then the slot, then the floor at 100. The server's price
        // decides the slot, not its listed 400: a bid of 500 wins and a bid of 200 loses.
        configure(type, buyer, buyerPlacement(buyer, prefix + "_fixed", 300, 300), slot, buyerPlacement(buyer, prefix + "_floor", 100, 100));
    }

    private FullScreenAd load(Activity activity, Ad.AdType type) throws Exception {
        AdLoader<FullScreenAd> loader = AdSdk.getInstance().getStandaloneAds(type.name().toLowerCase(Locale.ROOT));
        // The loader gets the activity before load, as interstitial-type pages need.
        loader.show(activity);
        AdWrapper<FullScreenAd> loaded = load(loader);
        assertNotNull(loaded);
        return loaded.get();
    }

    private RTBProto$RTBAuctionResultRequest auctionResult(int count) throws Exception {
        // The report can arrive after load returns, so this polls every 20 ms for up to 5 s, then
        // requires exactly count reports.
        long end = System.currentTimeMillis() + 5000;
        while (server.received("/rtb/auction-result").size() < count && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        List<MatrixProto$HttpProtoRequest> results = server.received("/rtb/auction-result");
        assertEquals(count, results.size());
        // count is 1-based, so count - 1 picks the newest report.
        return MessageNano.mergeFrom(new RTBProto$RTBAuctionResultRequest(), results.get(count - 1).payload);
    }

    @Test
    public void higherBidWinsOverFixedPriceAndTheLosingBidIsReported() throws Exception {
        configureRtbSlot(Ad.AdType.INTERSTITIAL_EXPRESS, Ad.AdProvider.GDT, "gdt");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        // The server bids 500 for the slot: its GDT placement wins over the fixed 300.
        server.setRtbPrice("rtb_slot", 500, buyerPlacement(Ad.AdProvider.GDT, "gdt_rtb", 0, 0));
        FullScreenAd ad = load(activity, Ad.AdType.INTERSTITIAL_EXPRESS);
        // The loaded ad carries the server's placement and price, not the slot's own 400.
        assertEquals("gdt_rtb", ad.getAdsPlacement());
        assertEquals(500, ad.getAdsEcpm());
        RTBProto$RTBRequest bid = MessageNano.mergeFrom(new RTBProto$RTBRequest(), server.received("/rtb/bid").get(0).payload);
        assertEquals("rtb_slot", bid.params.requestToken);
        // The GDT request id is gdt-buyer- followed by the buyer's app id.
        assertEquals("gdt-buyer-gdt_app", bid.gdtRequest.requestId);
        RTBProto$RTBAuctionResultRequest win = auctionResult(1);
        assertEquals(BiddingAd.BidLossReason.WIN.value, win.source);
        // The reported price is 100 times the ecpm, so 500 gives 50000.
        assertEquals(50000f, win.price, 0f);

        // A bid of 200 loses to the fixed 300, and the loss goes back to the server.
        server.setRtbPrice("rtb_slot", 200, buyerPlacement(Ad.AdProvider.GDT, "gdt_rtb", 0, 0));
        ad = load(activity, Ad.AdType.INTERSTITIAL_EXPRESS);
        assertEquals("gdt_fixed", ad.getAdsPlacement());
        // The second load's report is the second request on that path.
        RTBProto$RTBAuctionResultRequest loss = auctionResult(2);
        assertEquals(BiddingAd.BidLossReason.LOSE_TO_HIGHER_BIDS.value, loss.source);
        // The loss reports the winning fixed price, 300 × 100 = 30000, not the losing bid of 200.
        assertEquals(30000f, loss.price, 0f);
        assertEquals("GDT", loss.currency);
    }

    @Test
    public void catchAllPriceOfTheLowestGroupIsFetchedOnceAndCachedForTheNextLoad() throws Exception {
        UniAdsProto$AdsPlacement bidding = buyerPlacement(Ad.AdProvider.GDT, "gdt_bidding", 300, 300);
        bidding.getInterstitialExpressParams().gdtVideoOption.rtbEnabled = true;
        configure(Ad.AdType.INTERSTITIAL_EXPRESS, Ad.AdProvider.GDT, bidding, buyerPlacement(Ad.AdProvider.GDT, "gdt_floor", 100, 100));
        // The server prices gdt_floor at 100 with no placement; the cache then holds 10000, on the
        // same 100-fold scale.
        server.setRtbPrice("gdt_floor", 100, null);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Mode 0 is Context.MODE_PRIVATE; the cache keys start with the page name.
        SharedPreferences cache = activity.getApplication().getSharedPreferences("uniads_rtb_catch_all", 0);

        load(activity, Ad.AdType.INTERSTITIAL_EXPRESS);
        long end = System.currentTimeMillis() + 5000;
        // The timestamp key appears once the fetched price is cached, so waiting on it keeps the
        // next assert from racing the fetch.
        while (!cache.contains("interstitial_express_timestamp") && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        assertEquals(10000f, cache.getFloat("interstitial_express_high", 0f), 0f);
        load(activity, Ad.AdType.INTERSTITIAL_EXPRESS);
        // The pause gives any second fetch time to reach the server before the count is checked,
        // so an assert of 1 shows the cache was used.
        Thread.sleep(300);
        List<MatrixProto$HttpProtoRequest> asked = server.received("/rtb/catch-all-price");
        assertEquals(1, asked.size());
        RTBProto$RTBCatchAllPriceRequest request = MessageNano.mergeFrom(new RTBProto$RTBCatchAllPriceRequest(), asked.get(0).payload);
        // Only the lowest group's placement is asked about, not gdt_bidding.
        assertEquals(List.of("gdt_floor"), Arrays.asList(request.keywords));
    }

    @Test
    public void baiduBidWinsLoadsThroughTheBaiduSdkAndTheWinIsReported() throws Exception {
        configureRtbSlot(Ad.AdType.FULLSCREEN_VIDEO, Ad.AdProvider.BAIDU, "bd");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        server.setRtbPrice("rtb_slot", 500, buyerPlacement(Ad.AdProvider.BAIDU, "bd_rtb", 0, 0));

        // The bid request carried the Baidu SDK's bidding token for the slot's Baidu placement; the
        // server's Baidu offer at 500 beat the fixed 300 and the slot's ad loaded with that token.
        FullScreenAd ad = load(activity, Ad.AdType.FULLSCREEN_VIDEO);
        RTBProto$RTBRequest bid = MessageNano.mergeFrom(new RTBProto$RTBRequest(), server.received("/rtb/bid").get(0).payload);
        String token = bid.baiduRequest.requestId;
        // The token is bd-, the app id, the placement id, and a final part after the last dash
        // that the assert ignores.
        assertEquals("bd-bd_app-bd_slot-", token.substring(0, token.lastIndexOf('-') + 1));
        assertEquals(Ad.AdProvider.BAIDU, ad.getAdsProvider());
        assertEquals("bd_slot", ad.getAdsPlacement());
        assertEquals(500, ad.getAdsEcpm());

        RTBProto$RTBAuctionResultRequest win = auctionResult(1);
        assertEquals(BiddingAd.BidLossReason.WIN.value, win.source);
        // The win report ties back to the bid by requestId and reuses the bidding token as its
        // auctionId.
        assertEquals(bid.requestId, win.requestId);
        assertEquals(token, win.auctionId);
        assertEquals(50000f, win.price, 0f);
        assertEquals("BAIDU", win.currency);
        // result is read as an RTBProto$BaiduRTBOffer here; the cast throws if the server reported
        // another kind of offer.
        assertEquals(token, ((RTBProto$BaiduRTBOffer) win.result).adId);
    }

    @Test
    public void failedBidAboveTheFixedGroupStillLetsTheLoadedFixedPriceAdWin() throws Exception {
        configureRtbSlot(Ad.AdType.INTERSTITIAL_EXPRESS, Ad.AdProvider.GDT, "gdt");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        // The server's bid of 500 ranks its GDT placement above the fixed 300's group, but that
        // placement gets no fill: the page falls back to the fixed 300 already loaded.
        GDTAdSdk.noFillPlacements.add("gdt_rtb");
        // Both the no-fill mark and the price must be in place before load, because the bid and
        // the fill happen within that one call.
        server.setRtbPrice("rtb_slot", 500, buyerPlacement(Ad.AdProvider.GDT, "gdt_rtb", 0, 0));
        FullScreenAd ad = load(activity, Ad.AdType.INTERSTITIAL_EXPRESS);
        assertEquals("gdt_fixed", ad.getAdsPlacement());
    }
}
