/*
 * Wraps one express ad from the SDK. The constructor wires the interaction listener and starts
 * rendering; the render callbacks then report the slot's result to the page through the handler
 * under this ad's sequence. onAttach decides whether the ad is handed out as a plain view or as a
 * fragment wrapping that view. Shows and clicks go to the event helper, and onRecycle destroys the
 * SDK ad.
 */
package ads.tt;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.zenralix.uniads.Ad;
import com.zenralix.uniads.internal.AdErrorCode;
import com.zenralix.uniads.internal.AdUtils;
import com.zenralix.uniads.internal.ExpressFragment;
import com.zenralix.uniads.internal.UniAdsManager;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsPage;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsPlacement;

import java.util.UUID;

import ads.page.AdsRequestParams;
import ads.page.PageLoader;
import app.ads.api.FragmentAd;
import app.ads.api.ViewAd;

/**
 * Express (template) ad: the SDK renders it, and the rendered view (or a fragment holding it) is
 * the ad. The load result goes to the page only once rendering has finished.
 */
public class BannerExpressAd extends BaseAd implements ViewAd, FragmentAd {
    public final TTNativeExpressAd ad;
    /**
     * The slot index the page gave this load; every result sent through the handler carries it.
     */
    public final int sequence;
    public final PageLoader.MessageHandler handler;
    public boolean useFragment;
    public Fragment adsFragment;

    public final TTNativeExpressAd.ExpressAdInteractionListener interactionListener = new TTNativeExpressAd.ExpressAdInteractionListener() {
        @Override
        public void onAdClicked(View view, int type) {
            eventHelper.fireInteraction();
        }

        @Override
        public void onAdShow(View view, int type) {
            eventHelper.fireShow();
        }

        @Override
        public void onRenderFail(View view, String msg, int code) {
            // The SDK's code and message are mapped into the result, while the slot itself gets
            // INTERNAL_ERROR.
            handler.sendSequenceEvent(sequence, AdErrorCode.INTERNAL_ERROR, ErrorMapper.buildResult(code, msg));
        }

        @Override
        public void onRenderSuccess(View view, float width, float height) {
            handler.sendBidResult(sequence, BannerExpressAd.this);
        }
    };

    public BannerExpressAd(UniAdsManager manager, UUID uuid, UniAdsProto$AdsPage page, UniAdsProto$AdsPlacement placement, long startTime, Ad.AdType adType, TTNativeExpressAd ad, int sequence, PageLoader.MessageHandler handler) {
        super(manager, uuid, page, placement, startTime, adType);
        this.ad = ad;
        this.sequence = sequence;
        this.handler = handler;
        // The listener is set before render() below, so that render success or failure can reach
        // the handler.
        ad.setExpressInteractionListener(interactionListener);
        // Only download-type ads get a download listener; other ads report no download events.
        if (ad.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            ad.setDownloadListener(new AdDownloadListener(this));
        }
        ad.render();
    }

    @Override
    public void onAttach(AdsRequestParams<? extends Ad> adsParams) {
        useFragment = adsParams.isFragment();
    }

    @Override
    public View getAdsView() {
        // Exactly one of view or fragment is non-null, chosen by the mode onAttach recorded;
        // before onAttach the mode is view.
        if (useFragment) return null;
        return ad.getExpressAdView();
    }

    @Override
    public Fragment getAdsFragment() {
        if (!useFragment) return null;
        if (adsFragment == null) {
            // Created once and reused, so repeated calls return the same fragment around the same
            // view.
            adsFragment = ExpressFragment.create(ad.getExpressAdView());
        }
        return adsFragment;
    }

    @Override
    public AdUtils.EventLog logAds(AdUtils.EventLog eventLog) {
        eventLog.put("tt_interaction_type", toInteractionName(ad.getInteractionType()));
        return super.logAds(eventLog);
    }

    @Override
    public void onRecycle() {
        super.onRecycle();
        ad.destroy();
    }
}
