// Stand-in for the TT ad SDK's ad objects, written for this project (see TTAdSdk). Every ad is a
// plain placeholder: a solid view with the word "Ad" on it. Loads answer on the main thread (code
// ids in TTAdSdk.noFillCodeIds answer error 20001, "no fill"); a view reports show when it is
// attached and click when tapped; full-screen ads open a plain dialog whose dismissal ends the
// video (reward verified) and closes the ad. The splash closes itself after 5 s or on "Skip".
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

final class PlaceholderAds {
    static final Handler MAIN = new Handler(Looper.getMainLooper());

    static TextView placeholderView(Context context, String word) {
        TextView view = new TextView(context);
        view.setText(word);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.rgb(0x2C, 0x5C, 0xFF));
        view.setGravity(Gravity.CENTER);
        view.setMinHeight(120);
        return view;
    }

    static void onAttached(View view, Runnable action) {
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                action.run();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    static final class Native implements TTAdNative {
        private final Context context;

        Native(Context context) {
            this.context = context;
        }

        /** Runs the answer on the main thread: onFill, or onNoFill with code 20001. */
        private void answer(AdSlot slot, Runnable onFill, ErrorSink onError) {
            MAIN.post(() -> {
                if (TTAdSdk.noFillCodeIds.contains(slot.codeId)) {
                    onError.onError(20001, "no fill");
                } else {
                    onFill.run();
                }
            });
        }

        interface ErrorSink {
            void onError(int code, String message);
        }

        @Override
        public void loadSplashAd(AdSlot slot, SplashAdListener listener) {
            answer(slot, () -> listener.onSplashAdLoad(new Splash(context)), listener::onError);
        }

        @Override
        public void loadSplashAd(AdSlot slot, SplashAdListener listener, int timeout) {
            loadSplashAd(slot, listener);
        }

        private void loadExpress(AdSlot slot, NativeExpressAdListener listener) {
            answer(slot, () -> {
                List<TTNativeExpressAd> ads = new ArrayList<>();
                for (int i = 0; i < Math.max(1, slot.adCount); i++) {
                    ads.add(new Express(context));
                }
                listener.onNativeExpressAdLoad(ads);
            }, listener::onError);
        }

        @Override
        public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener listener) {
            loadExpress(slot, listener);
        }

        @Override
        public void loadExpressDrawFeedAd(AdSlot slot, NativeExpressAdListener listener) {
            loadExpress(slot, listener);
        }

        @Override
        public void loadInteractionExpressAd(AdSlot slot, NativeExpressAdListener listener) {
            loadExpress(slot, listener);
        }

        @Override
        public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
            loadExpress(slot, listener);
        }

        @Override
        public void loadNativeAd(AdSlot slot, NativeAdListener listener) {
            answer(slot, () -> listener.onNativeAdLoad(Collections.singletonList(new NativeAd())), listener::onError);
        }

        @Override
        public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
            answer(slot, () -> {
                Video ad = new Video();
                listener.onRewardVideoAdLoad(ad);
                listener.onRewardVideoCached();
                listener.onRewardVideoCached(ad);
            }, listener::onError);
        }

        @Override
        public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
            answer(slot, () -> {
                Video ad = new Video();
                listener.onFullScreenVideoAdLoad(ad);
                listener.onFullScreenVideoCached();
                listener.onFullScreenVideoCached(ad);
            }, listener::onError);
        }
    }

    static final class Splash implements TTSplashAd {
        private final FrameLayout view;
        private AdInteractionListener listener;
        private boolean closed;

        Splash(Context context) {
            view = new FrameLayout(context);
            TextView ad = placeholderView(context, "Ad");
            ad.setOnClickListener(v -> {
                if (listener != null) listener.onAdClicked(v, getInteractionType());
            });
            view.addView(ad, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            TextView skip = new TextView(context);
            skip.setText("Skip");
            skip.setTextColor(Color.WHITE);
            skip.setOnClickListener(v -> close(true));
            view.addView(skip, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
            onAttached(view, () -> {
                if (listener != null) listener.onAdShow(view, getInteractionType());
                MAIN.postDelayed(() -> close(false), 5000);
            });
        }

        private void close(boolean skipped) {
            if (closed || listener == null) return;
            closed = true;
            if (skipped) listener.onAdSkip(); else listener.onAdTimeOver();
        }

        @Override public void setSplashInteractionListener(AdInteractionListener listener) { this.listener = listener; }
        @Override public int getInteractionType() { return TTAdConstant.INTERACTION_TYPE_LANDING_PAGE; }
        @Override public void setDownloadListener(TTAppDownloadListener listener) { }
        @Override public View getSplashView() { return view; }
    }

    static final class Express implements TTNativeExpressAd {
        private final TextView view;
        private ExpressAdInteractionListener listener;

        Express(Context context) {
            view = placeholderView(context, "Ad");
            view.setOnClickListener(v -> {
                if (listener != null) listener.onAdClicked(v, getInteractionType());
            });
            onAttached(view, () -> {
                if (listener != null) listener.onAdShow(view, getInteractionType());
            });
        }

        @Override public void setExpressInteractionListener(ExpressAdInteractionListener listener) { this.listener = listener; }

        @Override
        public void render() {
            MAIN.post(() -> {
                if (listener != null) listener.onRenderSuccess(view, view.getWidth(), view.getHeight());
            });
        }

        @Override public View getExpressAdView() { return view; }
        @Override public int getInteractionType() { return TTAdConstant.INTERACTION_TYPE_LANDING_PAGE; }
        @Override public void setDownloadListener(TTAppDownloadListener listener) { }

        @Override
        public void showInteractionExpressAd(Activity activity) {
            Dialog dialog = new Dialog(activity);
            if (view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
            dialog.setContentView(view);
            dialog.show();
        }

        @Override public void destroy() { listener = null; }
    }

    /** A reward or full-screen video: a dialog with the placeholder; closing it ends the video. */
    static final class Video implements TTRewardVideoAd, TTFullScreenVideoAd {
        private RewardAdInteractionListener rewardListener;
        private FullScreenVideoAdInteractionListener fullScreenListener;

        @Override public void setRewardAdInteractionListener(RewardAdInteractionListener listener) { rewardListener = listener; }
        @Override public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) { fullScreenListener = listener; }
        @Override public int getInteractionType() { return TTAdConstant.INTERACTION_TYPE_LANDING_PAGE; }
        @Override public int getFullVideoAdType() { return 5; }
        @Override public void setDownloadListener(TTAppDownloadListener listener) { }
        @Override public void showRewardVideoAd(Activity activity) { show(activity); }
        @Override public void showFullScreenVideoAd(Activity activity) { show(activity); }

        private void show(Activity activity) {
            Dialog dialog = new Dialog(activity);
            TextView view = placeholderView(activity, "Ad");
            view.setOnClickListener(v -> {
                if (rewardListener != null) rewardListener.onAdVideoBarClick();
                if (fullScreenListener != null) fullScreenListener.onAdVideoBarClick();
            });
            dialog.setContentView(view);
            dialog.setOnShowListener(d -> {
                if (rewardListener != null) rewardListener.onAdShow();
                if (fullScreenListener != null) fullScreenListener.onAdShow();
            });
            dialog.setOnDismissListener(d -> {
                if (rewardListener != null) {
                    rewardListener.onVideoComplete();
                    rewardListener.onRewardVerify(true, 1, "reward", 0, null);
                    rewardListener.onAdClose();
                }
                if (fullScreenListener != null) {
                    fullScreenListener.onVideoComplete();
                    fullScreenListener.onAdClose();
                }
            });
            dialog.show();
        }
    }

    static final class NativeAd implements TTNativeAd {
        /**
         * No logo bitmap here, and below no dislike dialog, where the real ad returns both.
         */
        @Override public Bitmap getAdLogo() { return null; }
        @Override public String getTitle() { return "Ad"; }
        @Override public String getDescription() { return "Placeholder ad"; }
        @Override public TTAdDislike getDislikeDialog(Activity activity) { return null; }
        @Override public int getInteractionType() { return TTAdConstant.INTERACTION_TYPE_LANDING_PAGE; }
        @Override public TTImage getIcon() { return null; }
        @Override public List<TTImage> getImageList() { return Collections.emptyList(); }
        @Override public void setDownloadListener(TTAppDownloadListener listener) { }

        /**
         * Only the click views get a listener here; the creative views, direct-download views and
         * dislike view are ignored, so onAdCreativeClick is never called, while the real SDK wires
         * the creative views to it.
         */
        @Override
        public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews, List<View> directDownloadViews, View dislikeView, AdInteractionListener listener) {
            for (View view : clickViews) {
                view.setOnClickListener(v -> listener.onAdClicked(v, this));
            }
            onAttached(container, () -> listener.onAdShow(this));
        }
    }
}
