/*
 * Builds an MBridge native express ad view on top of the base express view. setupViews inflates
 * the layout, adds a media view, either at the fixed adSize or sized automatically, and attaches
 * an ad-choice widget, all stored in the shared base-class fields. Once a campaign loads, the base
 * handling runs first and then the close button is wired to forward a dislike event to the
 * optional listener.
 */
package com.zenralix.uniads.mtg;

import android.content.Context;
import android.util.Size;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.zenralix.uniads.AdRegistry;
import com.zenralix.uniads.R;
import com.zenralix.uniads.internal.AdEventDispatcher;
import com.zenralix.uniads.proto.nano.UniAdsProto$MtgMediaViewParams;
import com.mbridge.msdk.nativex.view.MBMediaView;
import com.mbridge.msdk.out.Campaign;
import com.mbridge.msdk.out.MBBidNativeHandler;
import com.mbridge.msdk.out.MBNativeHandler;
import com.mbridge.msdk.widget.MBAdChoice;

import style.NativeAdStyle;

public class MtgNativeExpressAdView extends BaseNativeExpressAdView {
    /**
     * When null or either dimension is not positive, the media view is sized automatically
     * instead.
     */
    public final Size adSize;
    public ImageView closeButton;
    /**
     * May stay null, in which case close-button clicks do nothing.
     */
    public AdRegistry.ActivityAdListener dislikeCallBack;

    /**
     * The two constructors differ only in whether a bidding or a non-bidding native handler is
     * handed to the base class.
     */
    public MtgNativeExpressAdView(Context context, AdEventDispatcher adEventDispatcher,
            NativeAdStyle nativeAdStyle, UniAdsProto$MtgMediaViewParams mtgMediaViewParams,
            MBBidNativeHandler mbBidNativeHandler, Size adSize
    ) {
        super(context, adEventDispatcher, nativeAdStyle, mtgMediaViewParams, mbBidNativeHandler);
        this.adSize = adSize;
    }

    public MtgNativeExpressAdView(Context context, AdEventDispatcher adEventDispatcher,
            NativeAdStyle nativeAdStyle, UniAdsProto$MtgMediaViewParams mtgMediaViewParams,
            MBNativeHandler mbNativeHandler, Size adSize
    ) {
        super(context, adEventDispatcher, nativeAdStyle, mtgMediaViewParams, mbNativeHandler);
        this.adSize = adSize;
    }

    public void setDislikeCallBack(AdRegistry.ActivityAdListener dislikeCallBack) {
        this.dislikeCallBack = dislikeCallBack;
    }

    @Override
    public void setupViews(Context context) {
        // Inflated without attaching, so the next line can add it with explicit wrap-content
        // params.
        expressView = LayoutInflater.from(context).inflate(R.layout.uniads_native_express_ad_view_mtg, this, false);
        addView(expressView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        bindAdView();
        mediaView = new MBMediaView(context);
        // Example: Size(640, 360) gives a 640 by 360 media view, while Size(0, 360) takes the
        // automatic branch.
        if (adSize != null && adSize.getWidth() > 0 && adSize.getHeight() > 0) {
            FrameLayout.LayoutParams mediaViewParams =
                    new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.WRAP_CONTENT
                    );
            // These overwrite the MATCH_PARENT and WRAP_CONTENT values set just above.
            mediaViewParams.width = adSize.getWidth();
            mediaViewParams.height = adSize.getHeight();
            addMediaView(mediaView, mediaViewParams);
        } else {
            addMediaViewAuto(mediaView);
        }
        adChoice = new MBAdChoice(context);
        addAdChoice(adChoice);
        setupAdChoice();
    }

    @Override
    public void onCampaignLoaded(Context context, Campaign campaign) {
        super.onCampaignLoaded(context, campaign);
        // The lookup needs the layout from setupViews to already be in this view's hierarchy.
        bindCloseButton();
    }

    public final void bindCloseButton() {
        closeButton = findViewById(R.id.uniads_native_close);
        closeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dislikeCallBack != null) {
                    // The fixed label tells the listener which ad type raised the event.
                    dislikeCallBack.onAdEvent("mtg native express");
                }
            }
        });
    }

}
