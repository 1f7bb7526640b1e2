/*
 * Frame layout for MTG native express ads, tied to either a bidding handler or a plain native
 * handler; the public constructors set exactly one of them. bind builds the views through
 * setupViews on first use. onCampaignLoaded then writes the campaign's name, description and call
 * to action into the text views, gives the campaign to the media view and the ad-choice mark, and
 * registers these four views as clickable with whichever handler is set. A subclass's setupViews
 * has to set expressView, mediaView and adChoice and call bindAdView, because onCampaignLoaded
 * uses them all without checks.
 */
package com.zenralix.uniads.mtg;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.mbridge.msdk.nativex.view.MBMediaView;
import com.mbridge.msdk.out.Campaign;
import com.mbridge.msdk.out.MBBidNativeHandler;
import com.mbridge.msdk.out.MBNativeHandler;
import com.mbridge.msdk.widget.MBAdChoice;
import com.zenralix.uniads.R;
import com.zenralix.uniads.internal.AdEventDispatcher;
import com.zenralix.uniads.proto.nano.UniAdsProto$MtgMediaViewParams;

import java.util.ArrayList;
import java.util.List;

import style.NativeAdStyle;

/**
 * Base of the MTG native express views: a frame holding the express layout, the SDK's media view
 * and ad-choice mark. Subclasses build the views (setupViews) when the ad is first bound; binding
 * fills them from the campaign and hands the clickable ones to the SDK handler, which reports
 * clicks and the impression.
 */
public abstract class BaseNativeExpressAdView<T extends Campaign> extends FrameLayout {
    public final AdEventDispatcher dispatcher;
    public final NativeAdStyle style;
    public final UniAdsProto$MtgMediaViewParams mediaViewParams;
    public final MBBidNativeHandler bidNativeHandler;
    public final MBNativeHandler nativeHandler;
    public View expressView;
    public MBMediaView mediaView;
    public MBAdChoice adChoice;
    public TextView titleView;
    public TextView descView;
    public TextView ctaView;
    public T campaign;

    public BaseNativeExpressAdView(Context context, AdEventDispatcher dispatcher, NativeAdStyle style,
                                   UniAdsProto$MtgMediaViewParams mediaViewParams, MBBidNativeHandler bidNativeHandler) {
        // Bidding variant: nativeHandler stays null.
        this(context, dispatcher, style, mediaViewParams, bidNativeHandler, null);
    }

    public BaseNativeExpressAdView(Context context, AdEventDispatcher dispatcher, NativeAdStyle style,
                                   UniAdsProto$MtgMediaViewParams mediaViewParams, MBNativeHandler nativeHandler) {
        // Plain variant: bidNativeHandler stays null.
        this(context, dispatcher, style, mediaViewParams, null, nativeHandler);
    }

    private BaseNativeExpressAdView(Context context, AdEventDispatcher dispatcher, NativeAdStyle style,
                                    UniAdsProto$MtgMediaViewParams mediaViewParams, MBBidNativeHandler bidNativeHandler,
                                    MBNativeHandler nativeHandler) {
        super(context);
        this.dispatcher = dispatcher;
        this.style = style;
        this.mediaViewParams = mediaViewParams;
        this.bidNativeHandler = bidNativeHandler;
        this.nativeHandler = nativeHandler;
    }

    /** Builds the express layout, the media view and the ad-choice mark. */
    public abstract void setupViews(Context context);

    /** Shows the campaign; the views are built on the first bind. */
    public void bind(Activity activity, T campaign) {
        // A null expressView means no views exist; recycle nulls it again, so the next bind
        // rebuilds them.
        if (expressView == null) {
            // An activity context is preferred when given; otherwise the frame's own context is
            // used.
            setupViews(activity != null ? activity : getContext());
        }
        this.campaign = campaign;
        // The frame's own context is passed here, not the activity.
        onCampaignLoaded(getContext(), campaign);
    }

    public void bindAdView() {
        // Looks the three text views up inside expressView, so it must run after expressView is
        // set.
        titleView = expressView.findViewById(R.id.uniads_native_title);
        descView = expressView.findViewById(R.id.uniads_native_desc);
        ctaView = expressView.findViewById(R.id.uniads_native_cta);
    }

    public void addMediaView(View view, ViewGroup.LayoutParams params) {
        ((ViewGroup) expressView.findViewById(R.id.uniads_native_media)).addView(view, 0, params);
    }

    public void addMediaViewAuto(View view) {
        // Full width, with the height taken from the view's content.
        addMediaView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void addAdChoice(View view) {
        ((ViewGroup) expressView.findViewById(R.id.uniads_native_adchoice)).addView(view);
    }

    /** The mark stays hidden until a campaign is bound. */
    public void setupAdChoice() {
        adChoice.setVisibility(View.GONE);
    }

    public void onCampaignLoaded(Context context, Campaign campaign) {
        titleView.setText(campaign.getAppName());
        descView.setText(campaign.getAppDesc());
        ctaView.setText(campaign.getAdCall());
        mediaView.setNativeAd(campaign);
        adChoice.setCampaign(campaign);
        adChoice.setVisibility(View.VISIBLE);
        // The clickables are media, title, description and call to action, and the whole frame is
        // passed as the container.
        List<View> clickables = new ArrayList<>();
        clickables.add(mediaView);
        clickables.add(titleView);
        clickables.add(descView);
        clickables.add(ctaView);
        // The bidding handler wins if both are set; with neither, nothing is registered.
        if (bidNativeHandler != null) {
            bidNativeHandler.registerView(this, clickables, campaign);
        } else if (nativeHandler != null) {
            nativeHandler.registerView(this, clickables, campaign);
        }
    }

    public void recycle() {
        // Removing all children drops the express layout, though mediaView, adChoice and the text
        // fields keep pointing at the old views until setupViews runs again.
        removeAllViews();
        expressView = null;
        campaign = null;
    }
}
