// Stand-in (see TTVfSdk): a loaded ad, a plain placeholder. As a view it is a solid block with
// "Ad" that reports show when attached and click when tapped; shown full screen it opens a plain
// dialog with that block, whose dismissal completes the video (reward verified) and closes it.
package com.bykv.vk.openvk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class VfAd {
    public interface InteractionListener {
        void onAdShow();

        void onAdClicked();

        void onAdClose();

        void onRewardVerify(boolean verified);
    }

    private final Context context;
    private InteractionListener listener;
    private View view;
    public boolean videoCached;

    VfAd(Context context) {
        this.context = context;
    }

    public void setInteractionListener(InteractionListener listener) {
        this.listener = listener;
    }

    /** Caches the video ahead of showing it. */
    public void preloadVideo() {
        videoCached = true;
    }

    private TextView block(Context context) {
        TextView block = new TextView(context);
        block.setText("Ad");
        block.setTextColor(Color.WHITE);
        block.setBackgroundColor(Color.rgb(0xC2, 0x41, 0x0C));
        block.setGravity(Gravity.CENTER);
        block.setMinHeight(120);
        block.setOnClickListener(v -> {
            if (listener != null) listener.onAdClicked();
        });
        return block;
    }

    public View getAdView() {
        if (view == null) {
            view = block(context);
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    v.removeOnAttachStateChangeListener(this);
                    if (listener != null) listener.onAdShow();
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
        }
        return view;
    }

    public void showAd(Activity activity) {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(block(activity));
        dialog.setOnShowListener(d -> {
            if (listener != null) listener.onAdShow();
        });
        dialog.setOnDismissListener(d -> {
            if (listener != null) {
                listener.onRewardVerify(true);
                listener.onAdClose();
            }
        });
        dialog.show();
    }
}
