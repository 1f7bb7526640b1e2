/*
 * Converts TT SDK integer error codes into AdErrorCode categories, and packs a code and an
 * optional message into a result map.
 */
package ads.tt;

import com.zenralix.uniads.internal.AdErrorCode;

import java.util.HashMap;
import java.util.Map;

public class ErrorMapper {
    public static Map<String, Object> buildResult(int error, String message) {
        Map<String, Object> map = new HashMap<>();
        map.put("code", error);
        // A null message leaves the "message" key absent rather than mapping it to null.
        if (message != null) {
            map.put("message", message);
        }
        return map;
    }

    public static AdErrorCode toErrorType(int error) {
        // Only the negative codes listed here are handled by this outer switch. An unlisted one,
        // such as -9, falls through to the inner switch, whose default yields INTERNAL_ERROR.
        switch (error) {
            case -12:
            case -11:
            case -10:
                return AdErrorCode.EXPIRED;
            case -8:
                return AdErrorCode.QUOTA_EXCEED;
            case -7:
            case -6:
            case -5:
            case -4:
            case -3:
            case -2:
                return AdErrorCode.NETWORK_ERROR;
            case -1:
                return AdErrorCode.INTERNAL_ERROR;
            case 101:
            case 102:
            case 103:
            case 107:
            case 108:
            case 109:
                // Codes 101–103 and 107–109 leave the switch without returning and reach the final
                // return, which maps them to INVALID_SDK_VERSION.
                break;
            default:
                switch (error) {
                    case 20001:
                        return AdErrorCode.NOFILL;
                    case 40001:
                    case 40029:
                        return AdErrorCode.INVALID_ARGUMENTS;
                    case 40004:
                    case 40006:
                    case 40009:
                    case 40013:
                    case 40019:
                    case 40022:
                        return AdErrorCode.INVALID_PLACEMENT;
                    case 40005:
                    case 40008:
                        return AdErrorCode.INVALID_SIZE;
                    case 40007:
                        return AdErrorCode.INVALID_BATCH_COUNT;
                    case 40016:
                    case 40018:
                        return AdErrorCode.INVALID_APPLICATION;
                    case 40020:
                        return AdErrorCode.QUOTA_EXCEED;
                    case 40021:
                        return AdErrorCode.INVALID_SIGNATURE;
                    case 50001:
                    case 60007:
                        return AdErrorCode.SERVER_ERROR;
                    case 40024:
                    case 40025:
                        return AdErrorCode.INVALID_SDK_VERSION;
                    // 40026 shares the default branch, so it and every unlisted code, such as
                    // 30000, become INTERNAL_ERROR.
                    case 40026:
                    default:
                        return AdErrorCode.INTERNAL_ERROR;
                }
        }
        return AdErrorCode.INVALID_SDK_VERSION;
    }
}
