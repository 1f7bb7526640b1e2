package com.zenralix.attribute;

/**
 * 归因结果监听器，用于接收归因结果或归因失败的回调
 * 比如归因结果
 * {@link AttributionHelper.Attribute#mediaSource} 为"organic"时是自然量，
 * 否则是非自然量。
 */

public interface AttributionListener {
    /**
     * 返回归因结果，仅在结果含有媒体来源时回调
     *
     * @param attribute 归因结果
     */
    void onAttribution(AttributionHelper.Attribute attribute);

    /**
     * 多次重试后请求仍失败时回调
     */
    void onFailure();
}
