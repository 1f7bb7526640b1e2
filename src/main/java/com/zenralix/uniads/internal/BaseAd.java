/*
 * Provides the shared base for a loaded ad: identity, page and placement data, expiry checks,
 * event logging hooks, bidding notices and recycling. When a BiddingAd is supplied, it becomes the
 * source of the eCPM and receives the win and loss notices forwarded from bidWin and bidLose.
 * Subclasses supply onRecycle, which runs either through recycle() or, for an ad collected without
 * being recycled, from a main-thread message posted by finalize.
 */
package com.zenralix.uniads.internal;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import androidx.annotation.Nullable;

import com.zenralix.uniads.Ad;
import com.zenralix.uniads.AdSdk;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsPage;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsPlacement;

import java.util.UUID;

import ads.page.AdsRequestParams;
import app.rtb.BiddingAd;

public abstract class BaseAd implements Ad, BiddingAd.BiddingListener {

    /**
     * Main-thread handler, so that onRecycle for a collected ad runs there and not on the
     * finalizer thread.
     */
    private final static Handler sFinalizeHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_RECYCLE:
                    ((BaseAd) msg.obj).onRecycle();
                    break;
            }
        }
    };
    private static final int MSG_RECYCLE = 0;

    public final Context context;
    public final UUID uuid;
    public final UniAdsProto$AdsPage page;
    public final UniAdsProto$AdsPlacement placement;
    public boolean recycled = false;
    public BiddingAd bidding;

    public BaseAd(Context context, UUID uuid, UniAdsProto$AdsPage page, UniAdsProto$AdsPlacement placement) {
        this(context, uuid, page, placement, null);
    }

    public BaseAd(Context context, UUID uuid, UniAdsProto$AdsPage page, UniAdsProto$AdsPlacement placement, BiddingAd biddingInfo) {
        this.context = context;
        this.uuid = uuid;
        this.page = page;
        this.placement = placement;
        this.bidding = biddingInfo;
        if (biddingInfo != null) {
            biddingInfo.attachListener(this);
        }
    }

    @Override
    public boolean bidLose(BiddingAd.BidLossReason reason, @Nullable Ad winner) {
        if (bidding != null) {
            if (winner != null) {
                // The winner's eCPM and provider are passed on when known; with no winner, 0 and
                // null are sent.
                bidding.notifyLoss(getContext(), reason, winner.getAdsEcpm(), winner.getAdsProvider());
            } else {
                bidding.notifyLoss(getContext(), reason, 0, null);
            }

            // Bidding ads answer with whether bit value 4 of the offer's rank is set; ads without
            // bidding fall back to the SDK-wide config flag.
            return (bidding.getBaseOffer().rank & 4) != 0;
        }

        return AdSdk.getInstance().isConfigEnabled();
    }

    @Override
    public void bidWin() {
        if (bidding != null) {
            bidding.notifyWin(getContext());
        }
    }

    public abstract void onRecycle();

    public Object getExtension(String name) {
        return null;
    }

    @Override
    public void finalize() {
        if (!recycled) {
            // Posting the ad as the message object keeps it reachable until the handler calls
            // onRecycle on the main thread.
            sFinalizeHandler.obtainMessage(MSG_RECYCLE, this).sendToTarget();
        }
    }

    @Override
    public final void recycle() {
        if (!recycled) {
            // The flag is set before onRecycle, so repeated recycle calls and a later finalize do
            // nothing.
            recycled = true;
            onRecycle();
        }
    }

    @Override
    public void onBidWin(Context context) {

    }

    @Override
    public void onBidLose(Context context, BiddingAd.BidLossReason reason, int topEcpm, Ad.AdProvider winnerProvider) {

    }

    public abstract void onAttach(AdsRequestParams<? extends Ad> request);

    /**
     * Returns an unreported event_ad_raw event holding the ad's fields plus the given name; the
     * caller adds more fields and calls report.
     */
    public AdUtils.EventLog rawEventLogger(String rawEventName) {
        AdUtils.EventLog ctx = AdUtils.createEvent("event_ad_raw");
        AdUtils.logAdFields(this, ctx);
        ctx.put("raw_event_name", rawEventName);
        return ctx;
    }

    /**
     * 处理log参数
     *
     * @param ctx 当前log环境
     * @return 修改上下文后的log环境
     */
    public AdUtils.EventLog logAds(AdUtils.EventLog ctx) {
        return ctx;
    }

    @Override
    public UUID getAdsID() {
        return uuid;
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public int getAdsEcpm() {
        // The cast binds before the division, so the price is truncated and then integer-divided
        // by 100: 1234 gives 12.
        if (bidding != null) return (int) bidding.getBaseOffer().bidPrice / 100;
        return placement.base.ecpm;
    }

    @Override
    public String getAdsPlacement() {
        return placement.base.placementId;
    }

    @Override
    public String getAdsPageName() {
        return page.name;
    }

    @Override
    public boolean isExpired() {
        // Strictly greater, so the ad still counts as live at exactly its expiry time.
        return SystemClock.elapsedRealtime() > getExpireTimeStamp();
    }
}
