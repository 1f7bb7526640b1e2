// Stand-in for the GDT ad SDK (no registry serves it): asked before an ad downloads an app.
package com.qq.e.comm.compliance;

import android.app.Activity;

public interface DownloadConfirmListener {
    void onDownloadConfirm(Activity activity, int scene, String infoUrl, DownloadConfirmCallBack callBack);
}
