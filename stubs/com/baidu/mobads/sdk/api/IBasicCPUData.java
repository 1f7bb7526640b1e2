// Stand-in for the Baidu ad SDK (no registry serves it): one item of the content feed, made by
// NativeCPUManager from the request. registerViewForInteraction reports the item's impression at
// once and a click when one of the click views is tapped; handleClick and onImpression count them.
package com.baidu.mobads.sdk.api;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class IBasicCPUData {
    public interface CpuNativeStatusCB {
        void onAdStatusChanged(String pkg, int status);

        void onNotifyPerformance(String what);

        void onAdDownloadWindowShow();

        void onPrivacyLpClose();

        void onPrivacyClick();

        void onPermissionClose();

        void onPermissionShow();
    }

    private final String type;
    private final String title;
    private final String brandName;
    private final String author;
    private final String updateTime;
    private final int playCounts;
    public int impressions;
    public int clicks;

    IBasicCPUData(String type, String title, String brandName, String author, String updateTime, int playCounts) {
        this.type = type;
        this.title = title;
        this.brandName = brandName;
        this.author = author;
        this.updateTime = updateTime;
        this.playCounts = playCounts;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getAuthor() {
        return author;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public int getPlayCounts() {
        return playCounts;
    }

    /** The stand-in's items carry no pictures. */
    public List<String> getImageUrls() {
        return new ArrayList<>();
    }

    public List<String> getSmallImageUrls() {
        return new ArrayList<>();
    }

    public String getThumbUrl() {
        return "";
    }

    public void registerViewForInteraction(View root, List<View> clickViews, List<View> creativeViews, final CpuNativeStatusCB callback) {
        for (View view : clickViews) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handleClick(v);
                    callback.onNotifyPerformance("click");
                }
            });
        }
        onImpression(root);
        callback.onNotifyPerformance("impression");
    }

    public void handleClick(View view) {
        clicks++;
    }

    public void onImpression(View view) {
        impressions++;
    }
}
