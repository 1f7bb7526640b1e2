// Stand-in for the GDT ad SDK (no registry serves it): one loaded native ad, an image ad (pattern
// 1) with a title and no picture url; binding it puts a placeholder into the container and makes
// the clickable views report clicks; exposure is reported once bound.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.compliance.DownloadConfirmListener;
import com.qq.e.comm.managers.GDTAdSdk;

import java.util.ArrayList;
import java.util.List;

public class NativeUnifiedADData {
    private final String title;
    private NativeADEventListener eventListener;

    NativeUnifiedADData(String title) {
        this.title = title;
    }

    public String getTitle() { return title; }
    /**
     * Returns the title again, where GDT returns the ad's own description text.
     */
    public String getDesc() { return title; }
    public String getIconUrl() { return null; }
    public String getImgUrl() { return null; }
    public List<String> getImgList() { return new ArrayList<>(); }
    public String getCTAText() { return null; }
    public boolean isAppAd() { return false; }
    public int getAppStatus() { return 0; }
    public int getProgress() { return 0; }
    public int getAdPatternType() { return 1; }
    public int getECPM() { return -1; }
    public String getECPMLevel() { return null; }
    /**
     * A fixed 1280 by 720 with no picture behind it, like the height below; GDT reports the size
     * of the ad's real image.
     */
    public int getPictureWidth() { return 1280; }
    public int getPictureHeight() { return 720; }

    public void setVideoMute(boolean mute) {
    }

    public void setDownloadConfirmListener(DownloadConfirmListener l) {
    }

    public void preloadVideo(VideoPreloadListener l) {
        l.onVideoCached();
    }

    public void startVideo() {
    }

    /**
     * Does nothing; GDT plays a video ad in the given MediaView, but these ads are never video
     * ads.
     */
    public void bindMediaView(MediaView view, VideoOption option, NativeADMediaListener l) {
    }

    public void bindCTAViews(List<View> views) {
    }

    public void setNativeAdEventListener(NativeADEventListener l) {
        eventListener = l;
    }

    public void bindAdToView(Context context, NativeAdContainer container, FrameLayout.LayoutParams params, List<View> clickable, List<View> custom) {
        container.addView(GDTAdSdk.placeholder(context, title), 0);
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (eventListener != null) eventListener.onADClicked();
            }
        };
        if (clickable != null) {
            for (View v : clickable) v.setOnClickListener(click);
        }
        container.post(new Runnable() {
            @Override
            public void run() {
                if (eventListener != null) eventListener.onADExposed();
            }
        });
    }

    public void sendWinNotification(int price) {
    }

    public void sendLossNotification(int price, int reason, String winner) {
    }

    public void destroy() {
        eventListener = null;
    }
}
