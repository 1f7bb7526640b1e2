/*
 * Static conversions between the GDT ad SDK's values and this library's values, with no shared
 * state. SDK error codes become internal error codes and an error map, and a numeric policy
 * becomes a download-confirm policy. A proto option becomes a VideoOption, and a native ad's app
 * state becomes a button label.
 */
package com.zenralix.uniads.gdt;

import android.os.SystemClock;
import android.text.TextUtils;

import com.zenralix.uniads.proto.nano.UniAdsProto$GDTVideoOption;
import com.qq.e.ads.cfg.DownAPPConfirmPolicy;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;

import java.util.HashMap;
import java.util.Map;

public class GdtAdsHelper {
    /**
     * Groups the numeric SDK error codes into coarse internal categories: 5004 gives NOFILL and
     * 3002 gives NETWORK_ERROR. Any code that is not listed, such as 9999, falls through to
     * INTERNAL_ERROR after the switch.
     */
    public static com.zenralix.uniads.internal.AdErrorCode toErrorCode(AdError adError) {
        switch (adError.getErrorCode()) {
            case 4001:
            case 4004:
            case 4006:
            case 4008:
            case 4012:
            case 4014:
            case 4015:
            case 4016:
                return com.zenralix.uniads.internal.AdErrorCode.INVALID_ARGUMENTS;
            case 4002:
            case 5006:
                return com.zenralix.uniads.internal.AdErrorCode.INVALID_APPLICATION;
            case 4003:
            case 5010:
                return com.zenralix.uniads.internal.AdErrorCode.INVALID_PLACEMENT;
            case 4005:
            case 4009:
                return com.zenralix.uniads.internal.AdErrorCode.INVALID_SIZE;
            case 4007:
            case 4013:
                return com.zenralix.uniads.internal.AdErrorCode.INVALID_SDK_VERSION;
            case 4011:
                return com.zenralix.uniads.internal.AdErrorCode.TIMEOUT;
            case 2001:
            case 2003:
                return com.zenralix.uniads.internal.AdErrorCode.INITIALIZATION_FAILED;
            case 2002:
            case 5043:
            case 5044:
            case 5045:
                return com.zenralix.uniads.internal.AdErrorCode.INTERNAL_ERROR;
            case 3001:
            case 3002:
            case 3003:
                return com.zenralix.uniads.internal.AdErrorCode.NETWORK_ERROR;
            case 5001:
            case 5002:
            case 5003:
            case 5007:
            case 5008:
            case 5011:
                return com.zenralix.uniads.internal.AdErrorCode.SERVER_ERROR;
            case 5004:
                return com.zenralix.uniads.internal.AdErrorCode.NOFILL;
            case 5018:
                return com.zenralix.uniads.internal.AdErrorCode.INVALID_PLACEMENT;
            case 5019:
                return com.zenralix.uniads.internal.AdErrorCode.INVALID_APPLICATION;
            case 5021:
                return com.zenralix.uniads.internal.AdErrorCode.INVALID_ARGUMENTS;
            case 5022:
                return com.zenralix.uniads.internal.AdErrorCode.SERVER_ERROR;
            case 5013:
            case 5005:
            case 5009:
            case 5041:
                return com.zenralix.uniads.internal.AdErrorCode.QUOTA_EXCEED;
            case 5042:
            case 5012:
                return com.zenralix.uniads.internal.AdErrorCode.EXPIRED;
        }
        return com.zenralix.uniads.internal.AdErrorCode.INTERNAL_ERROR;
    }

    /**
     * Builds a new VideoOption on each call from the proto's fields.
     */
    public static VideoOption toVideoOption(UniAdsProto$GDTVideoOption videoOption) {
        VideoOption.Builder builder = new VideoOption.Builder();
        builder.setAutoPlayMuted(videoOption.autoPlay);
        builder.setAutoPlayPolicy(videoOption.autoPlayPolicy);
        builder.setNeedProgressBar(videoOption.muted);
        builder.setNeedCoverImage(videoOption.detailPageMuted);
        builder.setEnableDetailPage(videoOption.skipEnabled);
        builder.setEnableUserControl(videoOption.autoResume);
        builder.setDetailPageMuted(videoOption.endCardEnabled);
        return builder.build();
    }

    /**
     * Only 0 selects the SDK default; 2 and every other value, including 1 and negative values,
     * give NOConfirm.
     */
    public static DownAPPConfirmPolicy getDownloadPolicy(int policy) {
        switch (policy) {
            case 0:
                return DownAPPConfirmPolicy.Default;
            case 2:
                return DownAPPConfirmPolicy.NOConfirm;
            default:
                new StringBuilder().append("Unknown download policy: ").append(policy);
                return DownAPPConfirmPolicy.NOConfirm;
        }
    }

    /**
     * Returns a new map in which "code" is always present and "message" appears only when the SDK
     * gave non-empty text, so consumers must handle a missing message.
     */
    public static Map<String, Object> buildErrorMap(AdError adError) {
        Map<String, Object> extra = new HashMap<>();
        extra.put("code", adError.getErrorCode());
        String message = adError.getErrorMsg();
        if (!TextUtils.isEmpty(message)) {
            extra.put("message", message);
        }
        return extra;
    }

    /**
     * For app ads the label follows the app status code: launch for 1, update for 2 and install
     * for 8. Status 4 shows a percentage, so progress 37 gives "37%". Status 32 shows continue
     * download, 16 shows retry after a failed download, and 0 and 64 show download. Other
     * statuses, and all non-app ads, use the ad's call-to-action text, or the browse label when
     * that text is empty.
     */
    public static String getButtonText(NativeUnifiedADData nativeAd) {
        if (nativeAd.isAppAd()) {
            switch (nativeAd.getAppStatus()) {
                case 1: {
                    return "启动";
                }
                case 2: {
                    return "更新";
                }
                case 8: {
                    return "安装";
                }
                case 4: {
                    return "" + nativeAd.getProgress() + "%";
                }
                case 32: {
                    return "继续下载";
                }
                case 16: {
                    return "下载失败，重新下载";
                }
                case 0: {
                    return "下载";
                }
                case 64: {
                    return "下载";
                }
            }
        }
        String ctaText = nativeAd.getCTAText();
        if (TextUtils.isEmpty(ctaText)) {
            return "浏览";
        }
        return ctaText;
    }

    /**
     * Unlike getButtonText, this never counts an app ad as having a CTA button; other ads need
     * non-empty CTA text.
     */
    public static boolean hasCtaButton(NativeUnifiedADData nativeAd) {
        if (nativeAd.isAppAd()) {
            return false;
        }
        String ctaText = nativeAd.getCTAText();
        return !TextUtils.isEmpty(ctaText);
    }

    /**
     * Forty-five minutes (2,700,000 ms) on the elapsedRealtime clock, which counts from boot
     * including sleep. The result must therefore be compared with elapsedRealtime, not with
     * wall-clock time.
     */
    public static long getDefaultExpireTime() {
        return SystemClock.elapsedRealtime() + 45 * 60 * 1000;
    }
}
