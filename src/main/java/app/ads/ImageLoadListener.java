/*
 * Turns the outcome of a Glide preload of a native ad's first image into a result for the owning
 * NativeAdLoadListener's load sequence. On success the prepared ad goes to that listener's handler
 * as a bid result under its sequenceId. On failure the listener's own onError is called with code
 * -1, so the error is mapped the same way as SDK errors. Both callbacks return true, which tells
 * Glide the event was handled and the target is not notified.
 */
package app.ads;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * 原生广告图片预加载监听
 */
public class ImageLoadListener implements RequestListener<Drawable> {
    /**
     * The wrapped ad that is sent as the bid result once its image is ready.
     */
    public final InterstitialNativeAd ad;
    public final NativeAdLoadListener nativeListener;

    public ImageLoadListener(NativeAdLoadListener listener, InterstitialNativeAd ad) {
        this.nativeListener = listener;
        this.ad = ad;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                   DataSource dataSource, boolean isFirstResource) {
        // The ad is delivered only here, after the image has been fetched. The Drawable itself is
        // not kept.
        nativeListener.handler.sendBidResult(nativeListener.sequenceId, ad);
        return true;
    }

    @SuppressLint("CheckResult")
    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target,
                                boolean isFirstResource) {
        // A null exception still gives a message, ending in "null".
        nativeListener.onError(-1, "image onLoadFailed:" + (e != null ? e.getMessage() : null));
        return true;
    }
}
