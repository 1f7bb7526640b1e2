// Stand-in for the Baidu ad SDK (no registry serves it): the content ("CPU") feed. loadAd answers on
// the main thread with one page of items made from the request: pageSize items (10 when unset) of
// the asked channel and page, every fifth one an ad, each titled with its channel, page and place
// and dated a minute apart back from now; or onAdError for a no-fill key
// (BDAdConfig.noFillPlacements).
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class NativeCPUManager {
    public interface CPUAdListener {
        void onAdLoaded(List<IBasicCPUData> list);

        void onAdError(String message, int code);

        default void onLpCustomEventCallBack(HashMap<String, Object> data) {
        }

        default void onVideoDownloadSuccess() {
        }

        default void onVideoDownloadFailed() {
        }

        default void onDisLikeAdClick(int position, String reason) {
        }

        default void onExitLp() {
        }
    }

    private final String appsid;
    private final CPUAdListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int pageSize;
    public CPUAdRequest request;
    public int timeoutMillis;
    public int lpFontSize;

    public NativeCPUManager(Context context, String appsid, CPUAdListener listener) {
        this.appsid = appsid;
        this.listener = listener;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setRequestParameter(CPUAdRequest request) {
        this.request = request;
    }

    public void setRequestTimeoutMillis(int timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
    }

    public void setLpFontSize(int lpFontSize) {
        this.lpFontSize = lpFontSize;
    }

    /**
     * showAd is ignored: this stub makes every fifth item an ad either way, whereas the Baidu SDK
     * leaves ads out of the feed when it is false.
     */
    public void loadAd(final int page, final int channelId, boolean showAd) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (BDAdConfig.isNoFill(appsid)) {
                    listener.onAdError("no fill", 1040001);
                    return;
                }
                int size = pageSize > 0 ? pageSize : 10;
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);
                long now = System.currentTimeMillis();
                List<IBasicCPUData> items = new ArrayList<>();
                for (int i = 0; i < size; i++) {
                    int place = (page - 1) * size + i + 1;
                    String title = String.format(Locale.US, "Channel %d, page %d, item %d", channelId, page, i + 1);
                    String time = format.format(new Date(now - place * 60000L));
                    if (place % 5 == 0) {
                        items.add(new IBasicCPUData("ad", title, "Channel " + channelId, null, time, 0));
                    } else {
                        items.add(new IBasicCPUData("news", title, null, "Channel " + channelId, time, 0));
                    }
                }
                listener.onAdLoaded(items);
            }
        });
    }
}
