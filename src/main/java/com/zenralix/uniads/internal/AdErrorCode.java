/*
 * Enumerates the error kinds an ad request can end with, each tied to a fixed integer code, and
 * valueOf(int) turns a received code back into its constant.
 */
package com.zenralix.uniads.internal;

public enum AdErrorCode {
    /**
     * 内部错误
     */
    INTERNAL_ERROR(-1),

    /**
     * 超时
     */
    TIMEOUT(1),

    /**
     * 无广告填充
     */
    NOFILL(2),

    /**
     * 非法参数
     */
    INVALID_ARGUMENTS(3),

    /**
     * 非法的配置
     */
    INVALID_PLACEMENT(4),

    /**
     * 无效的展示尺寸
     */
    INVALID_SIZE(5),

    /**
     * 非法的请求数量
     */
    INVALID_BATCH_COUNT(6),

    /**
     * 无效的APP
     */
    INVALID_APPLICATION(7),

    /**
     * 超过配额
     */
    QUOTA_EXCEED(8),

    /**
     * 错误的签名
     */
    INVALID_SIGNATURE(9),

    /**
     * 无效的SDK版本
     */
    INVALID_SDK_VERSION(10),

    /**
     * 网络错误
     */
    NETWORK_ERROR(11),

    /**
     * 服务端错误
     */
    SERVER_ERROR(12),

    /**
     * 初始化失败
     */
    INITIALIZATION_FAILED(13),

    /**
     * 广告过期
     */
    EXPIRED(14),

    /**
     * 广告未命中
     */
    MISS_HIT(15),

    /**
     * 设备异常
     */
    DEVICES_ABNORMAL(16),

    /**
     * 广告数据错误
     */
    AD_DATA_ERROR(17),

    /**
     * 线程错误
     */
    THREAD_ERROR(18),

    /**
     * 重复加载错误
     */
    DUPLICATE_LOADING_ERROR(19),

    /**
     * 动态广告位调度时跳过的广告位
     */
    SKIPPED_BY_DYNAMIC_PLACEMENT(20),

    /**
     * 媒体相关错误
     */
    MEDIA_ERROR(21),
    ;

    /**
     * Integer code for this error; the values run from -1 to 21 and are all distinct, so the
     * lookup below finds at most one match.
     */
    public final int value;

    AdErrorCode(int value) {
        this.value = value;
    }

    /**
     * Scans the constants in declaration order; any code not listed, for example 99, maps to
     * INTERNAL_ERROR rather than to null or an exception.
     */
    public static AdErrorCode valueOf(int code) {
        for (AdErrorCode errorCode : values()) {
            if (errorCode.value == code) {
                return errorCode;
            }
        }
        return INTERNAL_ERROR;
    }
}
