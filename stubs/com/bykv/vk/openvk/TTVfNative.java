// Stand-in (see TTVfSdk): the loaders; each answers on the main thread.
package com.bykv.vk.openvk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Every load answers through one post to the main thread, with no request sent, unlike the real
 * SDK, which fetches its ads from a server; a code id in TTVfSdk.noFillCodeIds gets ERROR_NO_AD.
 */
public class TTVfNative {
    public interface SphVfListener {
        void onSphVnLoad(List<TTVfSph> ads);

        void onSphVnError(int code, String message);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTVfFullVideoAd ad);

        void onFullScreenVideoCached(TTVfFullVideoAd ad);
    }

    public interface NtVfListener {
        void onError(int code, String message);

        void onNativeAdLoad(List<TTVfNt> ads);
    }

    public interface NtExpressVfListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTVfNt> ads);
    }

    public interface RdVideoVfListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTVfRdVideoAd ad);

        void onRewardVideoCached();
    }

    private interface ErrorSink {
        void onError(int code, String message);
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final Context context;

    TTVfNative(Context context) {
        this.context = context;
    }

    private static void answer(VfSlot slot, Runnable onFill, ErrorSink onError) {
        MAIN.post(() -> {
            if (TTVfSdk.noFillCodeIds.contains(slot.codeId)) {
                onError.onError(VfConstant.ERROR_NO_AD, VfConstant.getMsg(VfConstant.ERROR_NO_AD));
            } else {
                onFill.run();
            }
        });
    }

    private List<TTVfNt> natives(VfSlot slot) {
        List<TTVfNt> ads = new ArrayList<>();
        for (int i = 0; i < Math.max(1, slot.adCount); i++) {
            ads.add(new TTVfNt(context));
        }
        return ads;
    }

    public void loadSphVs(VfSlot slot, SphVfListener listener) {
        List<TTVfSph> ads = new ArrayList<>();
        ads.add(new TTVfSph(context));
        answer(slot, () -> listener.onSphVnLoad(ads), listener::onSphVnError);
    }

    /**
     * The timeout is ignored here, unlike the real SDK, which reports an error once the splash
     * load runs past it.
     */
    public void loadSphVs(VfSlot slot, SphVfListener listener, int timeoutMillis) {
        loadSphVs(slot, listener);
    }

    public void loadFullVideoVs(VfSlot slot, FullScreenVideoAdListener listener) {
        answer(slot, () -> {
            TTVfFullVideoAd ad = new TTVfFullVideoAd(context);
            listener.onFullScreenVideoAdLoad(ad);
            listener.onFullScreenVideoCached(ad);
        }, listener::onError);
    }

    public void loadRdVideoVr(VfSlot slot, RdVideoVfListener listener) {
        answer(slot, () -> {
            listener.onRewardVideoAdLoad(new TTVfRdVideoAd(context));
            listener.onRewardVideoCached();
        }, listener::onError);
    }

    public void loadNativeVn(VfSlot slot, NtVfListener listener) {
        answer(slot, () -> listener.onNativeAdLoad(natives(slot)), listener::onError);
    }

    public void loadNtExpressVn(VfSlot slot, NtExpressVfListener listener) {
        answer(slot, () -> listener.onNativeExpressAdLoad(natives(slot)), listener::onError);
    }

    public void loadExpressDrawVf(VfSlot slot, NtExpressVfListener listener) {
        loadNtExpressVn(slot, listener);
    }

    public void loadItExpressVi(VfSlot slot, NtExpressVfListener listener) {
        loadNtExpressVn(slot, listener);
    }

    public void loadBnExpressVb(VfSlot slot, NtExpressVfListener listener) {
        loadNtExpressVn(slot, listener);
    }
}
