/*
 * Loads one video card ad asynchronously from the constructor and reports the outcome to a
 * PageLoader.MessageHandler, tagged with this ad's count. A widget that is an IDPElement becomes
 * the element and is sent as a bid result; any other widget, or a load error, is sent as an
 * INTERNAL_ERROR sequence event. The ad is view-backed, with its raw view taken from the element.
 * Each attach of that view to a window fires show.
 */
package com.zenralix.uniads.dp;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.bytedance.sdk.dp.DPSdk;
import com.bytedance.sdk.dp.DPWidgetVideoSingleCardParams;
import com.bytedance.sdk.dp.IDPElement;
import com.bytedance.sdk.dp.IDPVideoSingleCardListener;
import com.bytedance.sdk.dp.IDPWidget;
import com.bytedance.sdk.dp.IDPWidgetFactory;
import com.zenralix.uniads.internal.AdErrorCode;
import com.zenralix.uniads.internal.UniAdsManager;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsPage;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsPlacement;
import com.zenralix.uniads.proto.nano.UniAdsProto$DPSingleVideoParams;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import ads.page.PageLoader;

public class DPSingleVideoAdsImpl extends DPAdsImpl implements View.OnAttachStateChangeListener {

    /**
     * Stays null until onSuccess receives an IDPElement; onCreateRawView relies on it being set.
     */
    public IDPElement element;
    public final int count;
    public final PageLoader.MessageHandler messageHandler;
    /**
     * Every message carries count, so the message handler can match the result to its request.
     */
    public final IDPWidgetFactory.Callback callback = new IDPWidgetFactory.Callback() {
        @Override
        public void onSuccess(IDPWidget widget) {
            if (widget instanceof IDPElement) {
                element = (IDPElement) widget;
                messageHandler.sendBidResult(count, DPSingleVideoAdsImpl.this);
                return;
            }
            // A widget of another type counts as a failure and carries an empty result map.
            messageHandler.sendSequenceEvent(count, AdErrorCode.INTERNAL_ERROR, new HashMap<String, Object>());
        }

        @Override
        public void onError(int code, String message) {
            // The message appears twice in the map. For code 5 and message "x", it holds code=5,
            // message="x" and extra_message="x".
            messageHandler.sendSequenceEvent(count, AdErrorCode.INTERNAL_ERROR, ResultMaps.ofCodeWithExtras(code, message, Collections.singletonMap(EVENT_FIELD_EXTRA_MESSAGE, message)));
        }
    };

    public DPSingleVideoAdsImpl(UniAdsManager manager, UUID parentUUID, UniAdsProto$AdsPage proto, UniAdsProto$AdsPlacement placement, int count, PageLoader.MessageHandler messageHandler, long timeout, UniAdsProto$DPSingleVideoParams singleVideoParams) {
        super(manager, parentUUID, proto, placement, false);
        this.count = count;
        this.messageHandler = messageHandler;

        DPWidgetVideoSingleCardParams singleCardParams = DPWidgetVideoSingleCardParams.obtain();
        singleCardParams.hideTitle(singleVideoParams.thirdFlag);
        singleCardParams.hidePlay(singleVideoParams.secondFlag);
        singleCardParams.hideBottomInfo(singleVideoParams.fourthFlag);
        singleCardParams.listener(new IDPVideoSingleCardListener() {
        });
        // fifthFlag selects loadVideoSingleCard; otherwise the news variant
        // loadVideoSingleCard4News is used. Both report back through the same callback.
        if (singleVideoParams.fifthFlag) {
            DPSdk.factory().loadVideoSingleCard(singleCardParams, callback);
        } else {
            DPSdk.factory().loadVideoSingleCard4News(singleCardParams, callback);
        }
    }

    @Override
    public Fragment onCreateRawFragment() {
        return null;
    }

    @Override
    public View onCreateRawView() {
        // Called through getRawView, which caches the view, so the attach listener is added only
        // once.
        View view = element.getView();
        view.addOnAttachStateChangeListener(this);
        return view;
    }

    @Override
    public void onRecycle() {
        super.onRecycle();
        // A card that never loaded has no view; getRawView would need element (it is also
        // recycled when collected after a failed load).
        if (element != null) {
            // getRawView returns the cached view, or creates it now, before the listener is
            // removed. The element is destroyed afterwards.
            getRawView().removeOnAttachStateChangeListener(this);
            element.destroy();
        }
    }

    @Override
    public void onViewAttachedToWindow(View view) {
        // Fires on every attach to a window, so a view that is detached and attached again reports
        // show again.
        handler.fireShow();
    }

    @Override
    public void onViewDetachedFromWindow(View view) {

    }

}
