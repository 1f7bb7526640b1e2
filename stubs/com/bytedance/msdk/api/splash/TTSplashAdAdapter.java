// Stand-in (see TTMediationAdSdk): a loaded splash. Its view reports show when attached, then
// ticks the 5 s countdown each second and closes at its end (close type 1); a tap is a click.
package com.bytedance.msdk.api.splash;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.bytedance.msdk.api.BaseAd;

public class TTSplashAdAdapter extends BaseAd {
    private final Handler main = new Handler(Looper.getMainLooper());
    private TTSplashAdAdapterInteractionListener splashListener;
    private View view;
    private boolean closed;

    public TTSplashAdAdapter(Context context) {
        super(context);
    }

    public void setSplashAdListener(TTSplashAdAdapterInteractionListener listener) {
        this.splashListener = listener;
    }

    /**
     * Makes a plain placeholder view rather than a rendered creative; show fires on first attach,
     * and a fixed 5000 ms countdown ticks 5000 down to 1000, then closes with type 1.
     */
    @Override
    public View getAdView() {
        if (view == null) {
            view = placeholder(context);
            view.setOnClickListener(v -> {
                if (splashListener != null) splashListener.onSplashAdClick(this);
            });
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    v.removeOnAttachStateChangeListener(this);
                    if (splashListener != null) splashListener.onSplashAdShow(TTSplashAdAdapter.this);
                    tick(5000);
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
        }
        return view;
    }

    private void tick(long left) {
        if (closed) return;
        if (left <= 0) {
            onSplashAdClose(1);
            return;
        }
        if (splashListener != null) splashListener.onSplashAdTick(this, left);
        main.postDelayed(() -> tick(left - 1000), 1000);
    }

    /** Ends the splash once; later calls do nothing. */
    public void onSplashAdClose(int closeType) {
        if (closed) return;
        closed = true;
        if (splashListener != null) splashListener.onSplashAdClose(this, closeType);
    }
}
