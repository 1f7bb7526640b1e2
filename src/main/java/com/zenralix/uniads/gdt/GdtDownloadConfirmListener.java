/*
 * Supplies one shared download-confirmation listener that, for every download request the SDK
 * raises, posts a task to the main thread and calls onConfirm on the given callback 200 ms later.
 * It does not use the activity, scene or info URL.
 */
package com.zenralix.uniads.gdt;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.compliance.DownloadConfirmCallBack;
import com.qq.e.comm.compliance.DownloadConfirmListener;

public class GdtDownloadConfirmListener implements DownloadConfirmListener {
    public static GdtDownloadConfirmListener instance = new GdtDownloadConfirmListener();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void onDownloadConfirm(
            Activity activity, int scene, String infoUrl, final DownloadConfirmCallBack downloadConfirmCallBack) {
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (downloadConfirmCallBack != null) downloadConfirmCallBack.onConfirm();
            }
        }, 200);
    }
}
