/*
 * Wraps a loaded KsDrawAd as a draw-express ad. The constructor hooks the SDK's interaction
 * callbacks to the shared event dispatcher and pulls creative metadata by reflection.
 * onCreateRawView hands back the SDK's own view. Recycling swaps in a do-nothing listener so the
 * SDK stops calling into this object.
 */
package com.zenralix.uniads.ks;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.kwad.sdk.api.KsDrawAd;
import com.zenralix.uniads.Ad.AdType;
import com.zenralix.uniads.internal.AdUtils;
import com.zenralix.uniads.internal.UniAdsManager;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsPage;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsPlacement;

import java.util.List;
import java.util.UUID;

public class KSDrawAdsImpl extends KSContentAdsImpl {
    /**
     * A single static listener with empty bodies, shared by all instances and installed on recycle
     * in place of drawInteractionListener.
     */
    public static final KsDrawAd.AdInteractionListener noOpInteractionListener = new KsDrawAd.AdInteractionListener() {
        @Override
        public void onAdClicked() {
        }

        @Override
        public void onAdShow() {
        }

        @Override
        public void onVideoPlayEnd() {
        }

        @Override
        public void onVideoPlayError() {
        }

        @Override
        public void onVideoPlayPause() {
        }

        @Override
        public void onVideoPlayResume() {
        }

        @Override
        public void onVideoPlayStart() {
        }
    };
    public final KsDrawAd drawAd;

    public KSDrawAdsImpl(UniAdsManager adsManager, UUID requestId,
                         UniAdsProto$AdsPage page, UniAdsProto$AdsPlacement placement, long loadStartTime,
                         KsDrawAd drawAd) {
        super(adsManager, requestId, page, placement, loadStartTime, AdType.DRAW_EXPRESS);
        this.drawAd = drawAd;
        // Instance field initializers, including drawInteractionListener declared further down,
        // run after super() returns and before this body, so the listener is already built here.
        drawAd.setAdInteractionListener(drawInteractionListener);
        parseAdInfo();
    }

    @Override
    public View onCreateRawView() {
        return drawAd.getDrawView(getContext());
    }

    @Override
    public Fragment onCreateRawFragment() {
        // There is no fragment form for this ad; it is only shown through its raw view.
        return null;
    }

    @Override
    public void onRecycle() {
        super.onRecycle();
        drawAd.setAdInteractionListener(noOpInteractionListener);
    }

    // Reads the creative's metadata from the SDK object's internal fields
    public final void parseAdInfo() {
        // Follows a reflective path from the SDK object to its ad info list and uses only the
        // first entry.
        List<?> adInfoList = AdUtils.wrap(drawAd).getField("a").getField("adInfoList").cast(List.class);
        // A null or empty list leaves every text field null, which logAds then skips.
        if (adInfoList == null || adInfoList.isEmpty())
            return;
        applyAdInfo(AdUtils.wrap(adInfoList.get(0)).getField("adBaseInfo"));
    }

    public final KsDrawAd.AdInteractionListener drawInteractionListener = new KsDrawAd.AdInteractionListener() {
        @Override
        public void onAdClicked() {
            adsTracker.fireInteraction();
        }

        @Override
        public void onAdShow() {
            adsTracker.fireShow();
        }

        @Override
        public void onVideoPlayEnd() {

        }

        @Override
        public void onVideoPlayError() {
            // Only playback errors are reported, as a raw "video_error" event. The other video
            // callbacks do nothing.
            rawEventLogger("video_error").report();
        }

        @Override
        public void onVideoPlayPause() {

        }

        @Override
        public void onVideoPlayResume() {

        }

        @Override
        public void onVideoPlayStart() {

        }
    };
}
