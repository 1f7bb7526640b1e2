// Stand-in (see TTMediationAdSdk): a loaded ad, a plain placeholder. As a view it is a solid
// block with "Ad" that reports show when attached and click when tapped; shown full screen it
// opens a plain dialog with that block, whose dismissal completes the video (reward verified)
// and closes the ad.
package com.bytedance.msdk.api;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class BaseAd {
    public interface AdListener {
        void onAdShowed(BaseAd ad);

        void onAdClicked(BaseAd ad);

        void onAdClosed(BaseAd ad);

        void onRewardVerify(BaseAd ad);
    }

    protected final Context context;
    protected AdListener listener;
    private View view;

    public BaseAd(Context context) {
        this.context = context;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    protected TextView placeholder(Context context) {
        TextView block = new TextView(context);
        block.setText("Ad");
        block.setTextColor(Color.WHITE);
        block.setBackgroundColor(Color.rgb(0x1E, 0x88, 0x5A));
        block.setGravity(Gravity.CENTER);
        block.setMinHeight(120);
        block.setOnClickListener(v -> {
            if (listener != null) listener.onAdClicked(this);
        });
        return block;
    }

    /** The ad as a view; show is reported on its first attach to a window. */
    public View getAdView() {
        if (view == null) {
            view = placeholder(context);
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    v.removeOnAttachStateChangeListener(this);
                    if (listener != null) listener.onAdShowed(BaseAd.this);
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
        }
        return view;
    }

    /** Shows the ad over the activity; dismissing it ends the video and closes the ad. */
    public void showAd(Activity activity) {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(placeholder(activity));
        dialog.setOnShowListener(d -> {
            if (listener != null) listener.onAdShowed(this);
        });
        dialog.setOnDismissListener(d -> {
            if (listener != null) {
                listener.onRewardVerify(this);
                listener.onAdClosed(this);
            }
        });
        dialog.show();
    }
}
