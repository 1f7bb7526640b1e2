// Stand-in for the Mintegral (MBridge) ad SDK (no registry serves it): loads native ads of a
// unit. A load answers on the main thread with one placeholder campaign per "ad_num" (at least
// one), or an error for a no-fill unit (MBridgeSDK.noFillUnits). registerView makes the given
// views report clicks and reports the impression once the ad view is on screen.
package com.mbridge.msdk.out;

import android.content.Context;
import android.view.View;

import com.mbridge.msdk.MBridgeSDK;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MBNativeHandler {
    public final Map<String, Object> properties;
    public final Context context;
    public NativeListener.NativeAdListener listener;
    public boolean released;

    public MBNativeHandler(Map<String, Object> properties, Context context) {
        this.properties = properties;
        this.context = context;
    }

    public static Map<String, Object> getNativeProperties(String placementId, String unitId) {
        Map<String, Object> properties = new HashMap<>();
        properties.put("placement_id", placementId);
        properties.put("unit_id", unitId);
        return properties;
    }

    public String getUnitId() {
        return (String) properties.get("unit_id");
    }

    public void setAdListener(NativeListener.NativeAdListener listener) {
        this.listener = listener;
    }

    public void load() {
        answer(MBridgeSDK.loadError(getUnitId()));
    }

    public void answer(final String error) {
        MBridgeSDK.post(new Runnable() {
            @Override
            public void run() {
                if (released || listener == null) {
                    return;
                }
                if (error != null) {
                    listener.onAdLoadError(error);
                    return;
                }
                Object num = properties.get("ad_num");
                int count = num instanceof Integer ? Math.max(1, (Integer) num) : 1;
                List<Campaign> campaigns = new ArrayList<>();
                for (int i = 0; i < count; i++) {
                    campaigns.add(new Campaign(getUnitId()));
                }
                listener.onAdLoaded(campaigns, 2);
            }
        });
    }

    public void registerView(View adView, List<View> clickables, final Campaign campaign) {
        for (View view : clickables) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onAdClick(campaign);
                    }
                }
            });
        }
        if (adView.isAttachedToWindow()) {
            impression();
        } else {
            adView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    v.removeOnAttachStateChangeListener(this);
                    impression();
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
        }
    }

    private void impression() {
        if (!released && listener != null) {
            listener.onLoggingImpression(1);
        }
    }

    /** The stand-in opens no download confirmation, so there is none to dismiss. */
    public void dismissConfirmDialog() {
    }

    public void release() {
        released = true;
        listener = null;
    }
}
