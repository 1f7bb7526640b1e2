/*
 * Maps UMeng failure messages to error entries. fromResponse pulls an integer out of the message
 * with parseErrorCode and returns the ErrorCode with that errorCode. It falls back to
 * INTERNAL_ERROR for null or empty text, unparseable text or an unknown code. Each entry carries a
 * message and the AdErrorCode that notifyError sends to the loader.
 */
package com.zenralix.uniads.umeng;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenralix.uniads.internal.AdErrorCode;

public class UMengErrors {
  @NonNull
  public static ErrorCode fromResponse(@Nullable String response) {
    if (TextUtils.isEmpty(response)) {
      return ErrorCode.INTERNAL_ERROR;
    }
    // A parse failure yields -1, which matches INTERNAL_ERROR in the loop below.
    int errCode = parseErrorCode(response);
    for (ErrorCode code : ErrorCode.values()) {
      if (code.errorCode == errCode) {
        return code;
      }
    }
    return ErrorCode.INTERNAL_ERROR;
  }

  // Reads the numeric code from the second comma-separated part, after its ':'.
  public static int parseErrorCode(String response) {
    // For example, "a:x,code:1009" splits into "a:x" and "code:1009", then into "code" and "1009",
    // giving 1009 (NO_RIGHT_AD_FOUND). "code: 1009" fails, because parseInt rejects the leading
    // space, and gives -1.
    String[] msgs = response.split(",");
    if (msgs.length < 2) {
      return -1;
    }
    msgs = msgs[1].split(":");
    // Only the text between the first and second colon is parsed, so "code:10:x" yields 10.
    if (msgs.length < 2) {
      return -1;
    }
    String errCode = msgs[1];
    try {
      return Integer.parseInt(errCode);
    } catch (NumberFormatException e) {
      e.printStackTrace();
    }
    return -1;
  }

  /**
   * Codes are distinct (-1 and 1000 to 1014), so fromResponse finds at most one match per code.
   */
  public enum ErrorCode {
    INTERNAL_ERROR(-1, "未知错误", AdErrorCode.INTERNAL_ERROR),
    MEDIA_BAN_AREA(1000, "媒体不允许该地域", AdErrorCode.MEDIA_ERROR),
    MEDIA_BAN_DEVICE(1001, "媒体不允许该设备", AdErrorCode.DEVICES_ABNORMAL),
    MEDIA_BAN_TIME_RANGE(1002, " 媒体不允许的时间段", AdErrorCode.MEDIA_ERROR),
    DEVICE_TOO_MANY_AD_FILLED(1003, "设备广告填充次数达到上限", AdErrorCode.NOFILL),
    AD_FILL_INTERVAL_NOT_MATCH(1004, "广告填充时间间隔过短", AdErrorCode.NOFILL),
    APP_TOO_MANY_AD_FILLED(1005, "应用广告填充次数达到上限", AdErrorCode.NOFILL),
    INVALID_DEVICE_ID(1006, "无效的ID", AdErrorCode.INVALID_ARGUMENTS),
    MEDIA_CONTROL_IS_DISABLE(1007, "不允许媒体请求广告", AdErrorCode.MEDIA_ERROR),
    REQUEST_FORMAT_ERROR(1008, "请求编码错误", AdErrorCode.INTERNAL_ERROR),
    NO_RIGHT_AD_FOUND(1009, "未能找到合适的广告", AdErrorCode.NOFILL),
    BRAND_NOT_ALLOW_ADSLOT(1010, "不允许在此品牌机型请求该广告位", AdErrorCode.DEVICES_ABNORMAL),
    ANDROID_OSV_LT_7_NOT_TONGZHILAN(1011, "Android7以下版本没有通知栏广告", AdErrorCode.INVALID_APPLICATION),
    OSV_ERROR_FORMAT(1012, "Osv格式错误", AdErrorCode.AD_DATA_ERROR),
    REQ_TYPE_MISS(1013, "请求类型不匹配", AdErrorCode.INVALID_ARGUMENTS),
    MEDIA_BAN_SLOT(1014, "媒体不允许请求该广告位", AdErrorCode.MEDIA_ERROR);
    public int errorCode;
    public String errorMsg;
    /**
     * This value, not errorCode, is what notifyError sends to the loader.
     */
    public AdErrorCode uniAdsErrorCode;

    ErrorCode(int i, String s, AdErrorCode mediaError) {
      errorCode = i;
      errorMsg = s;
      uniAdsErrorCode = mediaError;
    }
  }
}
