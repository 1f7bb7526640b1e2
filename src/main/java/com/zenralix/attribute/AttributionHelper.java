/*
 * Guards one-time start-up of attribution and reads back the last saved result. init records the
 * provider kind under the class lock and only then hands off to AttributionProvider.init, so a
 * repeated "self" call is a no-op while any other recorded value makes it throw. loadAttribution
 * reads the same "attribute_helper" store that AttributionProvider writes, falling back to the
 * legacy SharedPreferences file when the store is empty.
 */
package com.zenralix.attribute;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import app.prefs.AppPrefs;

/**
 * 归因入口：初始化归因请求，读取本地保存的归因结果
 */
public class AttributionHelper {

    /**
     * Null until init first runs; this code only ever sets it to "self".
     */
    public static String provider;

    /**
     * 以"self"方式初始化归因，重复初始化时忽略，已用其他方式初始化时抛出异常
     */
    public static void init(Context context, AttributionListener listener, String baseUrl) {
        // Check and assignment share the class lock so two concurrent callers cannot both see
        // null; AttributionProvider.init runs outside the lock but guards against a second
        // instance itself.
        synchronized (AttributionHelper.class) {
            if (provider != null) {
                if (!TextUtils.equals(provider, "self")) {
                    throw new IllegalArgumentException("Another attribution provider is initialized: " + provider);
                }
                return;
            }
            provider = "self";
        }
        AttributionProvider.init(context, listener, baseUrl);
    }

    /**
     * 获取保存的归因结果，没有媒体来源时返回null
     */
    public static Attribute loadAttribution(Context context) {
        SharedPreferences p = AppPrefs.getInstance(context).getPrefs("attribute_helper");
        // An empty store has never been written, so the legacy multi-process file of the same name
        // is read instead, the same case in which AttributionProvider.initPrefs copies that file
        // across.
        if (p.getAll().isEmpty()) {
            p = context.getSharedPreferences("attribute_helper", Context.MODE_MULTI_PROCESS);
        }
        Attribute attribute = new Attribute(p);
        // A non-null result therefore always has a non-empty mediaSource.
        if (!attribute.hasMediaSource()) {
            return null;
        }
        return attribute;
    }

    /**
     * 归因结果封装类
     */
    public static class Attribute {
        /**
         * 媒体来源，"organic"为自然量，其他为非自然量
         */
        public String mediaSource = "";
        /**
         * 点击时间
         */
        public String clickTime = "";
        /**
         * 安装时间
         */
        public String installTime = "";
        /**
         * 广告位ID
         */
        public String adSiteId = "";
        /**
         * 广告计划ID
         */
        public String adPlanId = "";
        /**
         * 广告组ID
         */
        public String adCampaignId = "";
        /**
         * 创意ID
         */
        public String adCreativeId = "";
        /**
         * 服务端返回的mt参数
         */
        public String mtParams = "";
        /**
         * 服务端返回的附加信息
         */
        public JSONObject extraInfo = new JSONObject();

        public boolean hasMediaSource() {
            return !TextUtils.isEmpty(mediaSource);
        }

        /**
         * Case-insensitive, so "Organic" also counts; an empty mediaSource is not organic.
         */
        public boolean isOrganic() {
            return "organic".equalsIgnoreCase(mediaSource);
        }

        /**
         * handleResult uses this to skip saving and notifying an unchanged result;
         * TextUtils.equals treats two nulls as equal.
         */
        @Override
        public boolean equals(Object obj) {
            if (!(obj instanceof Attribute)) {
                return false;
            }
            Attribute other = (Attribute) obj;
            if (!TextUtils.equals(mediaSource, other.mediaSource)) {
                return false;
            }
            if (!TextUtils.equals(clickTime, other.clickTime)) {
                return false;
            }
            if (!TextUtils.equals(installTime, other.installTime)) {
                return false;
            }
            if (!TextUtils.equals(adSiteId, other.adSiteId)) {
                return false;
            }
            if (!TextUtils.equals(adPlanId, other.adPlanId)) {
                return false;
            }
            if (!TextUtils.equals(adCampaignId, other.adCampaignId)) {
                return false;
            }
            if (!TextUtils.equals(adCreativeId, other.adCreativeId)) {
                return false;
            }
            if (!TextUtils.equals(mtParams, other.mtParams)) {
                return false;
            }
            // Extras are compared by serialized text, so the outcome depends on the key order
            // JSONObject.toString produces.
            if (!TextUtils.equals(extraInfo.toString(), other.extraInfo.toString())) {
                return false;
            }
            return true;
        }

        @Override
        public String toString() {
            return "Attribute{" +
                    "mediaSource='" + mediaSource + '\'' +
                    ", clickTime='" + clickTime + '\'' +
                    ", installTime='" + installTime + '\'' +
                    ", adSiteId='" + adSiteId + '\'' +
                    ", adPlanId='" + adPlanId + '\'' +
                    ", adCampaignId='" + adCampaignId + '\'' +
                    ", adCreativeId='" + adCreativeId + '\'' +
                    ", extraInfo='" + extraInfo.toString() + '\'' +
                    ", mtParams='" + mtParams + '\'';
        }

        public Attribute() {
        }

        /**
         * Reads the keys handleResult writes, defaulting to empty strings, so a fresh store yields
         * an Attribute without a media source.
         */
        public Attribute(SharedPreferences p) {
            mediaSource = p.getString("media_source", "");
            clickTime = p.getString("click_time", "");
            installTime = p.getString("install_time", "");
            adSiteId = p.getString("ad_site_id", "");
            adPlanId = p.getString("ad_plan_id", "");
            adCampaignId = p.getString("ad_campaign_id", "");
            adCreativeId = p.getString("ad_creative_id", "");
            mtParams = p.getString("mt_Params", "");
            // When extra_info is absent or not valid JSON, parsing throws and extraInfo falls back
            // to an empty object.
            try {
                String json = p.getString("extra_info", "");
                extraInfo = new JSONObject(json);
            } catch (JSONException e) {
                extraInfo = new JSONObject();
            }
        }

    }
}
