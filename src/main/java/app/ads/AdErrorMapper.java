/*
 * Static helpers for ad errors. buildErrorMap packs a code and an optional message into a map.
 * toAdsError collapses many numeric codes into a few AdErrorCode categories.
 */
package app.ads;

import com.zenralix.uniads.internal.AdErrorCode;

import java.util.HashMap;
import java.util.Map;

/**
 * 广告错误码映射
 */
public class AdErrorMapper {

    /**
     * The code is boxed into the map as an Integer. The "message" key is missing, not null, when
     * no message is given, so readers must check for its absence.
     */
    public static Map<String, Object> buildErrorMap(int errorCode, String errorMessage) {
        Map<String, Object> error = new HashMap<>();
        error.put("code", errorCode);
        if (errorMessage != null) {
            error.put("message", errorMessage);
        }
        return error;
    }

    /**
     * Several codes share each category. Both -8 and 40020 give QUOTA_EXCEED. -1, 40026 and any
     * unlisted code, e.g. 0, all give INTERNAL_ERROR.
     */
    public static AdErrorCode toAdsError(int code) {
        switch (code) {
            case -11:
            case -12:
            case -10:
                return AdErrorCode.EXPIRED; // 广告已过期

            case -8:
                return AdErrorCode.QUOTA_EXCEED;

            case -7:
            case -6:
            case -5:
            case -4:
            case -3:
            case -2:
                return AdErrorCode.NETWORK_ERROR; // 网络错误

            case -1:
                return AdErrorCode.INTERNAL_ERROR;

            case 40021:
                return AdErrorCode.INVALID_SIGNATURE; // 签名无效
            case 40024:
            case 40025:
            case 107:
            case 108:
            case 109:
            case 103:
            case 101:
            case 102:
                return AdErrorCode.INVALID_SDK_VERSION; // 不支持该版本SDK

            case 20001:
                return AdErrorCode.NOFILL; // 广告库存不足

            case 40016:
            case 40018:
                return AdErrorCode.INVALID_APPLICATION; // 应用无效
            case 40029:
            case 40001:
                return AdErrorCode.INVALID_ARGUMENTS; // 参数有误

            case 50001:
            case 60007:
                return AdErrorCode.SERVER_ERROR; // 服务端错误

            case 40013:
            case 40004:
            case 40006:
            case 40009:
            case 40019:
            case 40022:
                return AdErrorCode.INVALID_PLACEMENT; // 广告位无效

            case 40005:
            case 40008:
                return AdErrorCode.INVALID_SIZE; // 尺寸无效

            case 40007:
                return AdErrorCode.INVALID_BATCH_COUNT; // 批量拉取个数无效

            case 40020:
                return AdErrorCode.QUOTA_EXCEED; // 请求超出限额
            // 40026 shares the default branch. A distinct mapping for it would need its own return
            // before default.
            case 40026:
            default:
                return AdErrorCode.INTERNAL_ERROR; // 未知错误
        }
    }
}
