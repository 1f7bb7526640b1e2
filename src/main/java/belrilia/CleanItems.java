/*
 * Defines integer ids for six cleaning features and a shared list of their display entries, one
 * FuncItem per id in id order from 1 to 6. Each entry has a name, an icon, an optional subtitle
 * and a tinted background. The list is a single static mutable instance, so a setter called on one
 * of its items by any caller is seen by every other reader.
 */
package belrilia;

import android.graphics.Color;

import com.fileandroid.server.ctsward.R;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

public final class CleanItems {
    public static final int VIRUS_TYPE = 3;
    public static final int GARBAGE_TYPE = 4;
    public static final int WECHAT_TYPE = 5;
    public static final int MEMORY_TYPE;
    public static final int DRAINAGE_TYPE = 6;
    public static final int WIFI_TYPE;
    public static final ArrayList<FuncItem> items;

    public static final int getVirusType() {
        return VIRUS_TYPE;
    }

    public static final int getDrainageType() {
        return DRAINAGE_TYPE;
    }

    public static final int getWechatType() {
        return WECHAT_TYPE;
    }

    public static final int getMemoryType() {
        return MEMORY_TYPE;
    }

    public static final int getWifiType() {
        return WIFI_TYPE;
    }

    public static final int getGarbageType() {
        return GARBAGE_TYPE;
    }

    public static final ArrayList<FuncItem> getItems() {
        return items;
    }

    static {
        MEMORY_TYPE = 1;
        WIFI_TYPE = 2;
        // Every item passes defaults mask 32 together with false, so FuncItem's default-argument
        // constructor replaces the false and each entry starts enabled. Every background color
        // uses alpha byte 0x14, roughly 8 percent opacity.
        items = CollectionsKt.arrayListOf(new FuncItem[]{
                new FuncItem(MEMORY_TYPE, "内存加速", R.drawable.lbesec_ic_clean_memory_default, "", Color.parseColor("#1408C3B6"), false, 32, null),
                new FuncItem(WIFI_TYPE, "WiFi优化", R.drawable.lbesec_ic_clean_wifi_default, "检测最佳信道", Color.parseColor("#14FFAD29"), false, 32, null),
                new FuncItem(VIRUS_TYPE, "病毒查杀", R.drawable.lbesec_ic_clean_virus_default, "", Color.parseColor("#149851F7"), false, 32, null),
                new FuncItem(GARBAGE_TYPE, "垃圾清理", R.drawable.lbesec_ic_clean_garbage_default, "", Color.parseColor("#14F77163"), false, 32, null),
                new FuncItem(WECHAT_TYPE, "微信专清", R.drawable.lbesec_ic_clean_wechat_default, "", Color.parseColor("#1400CC63"), false, 32, null),
                new FuncItem(DRAINAGE_TYPE, "清灰排水", R.drawable.lbesec_ic_clean_clearing_default, "扬声器堵塞", Color.parseColor("#143D89FD"), false, 32, null)
        });
    }
}
