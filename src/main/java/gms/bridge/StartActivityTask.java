/*
 * Holds an intent, a host and a request code so that zaa can later start the activity for a result
 * through the host.
 */
package gms.bridge;

import android.content.Intent;

import com.google.android.gms.common.internal.zag;

import play.connection.ActivityHost;

/**
 * 简单的启动Activity的任务封装
 */
public final class StartActivityTask extends zag {

    public final Intent intent;
    public final ActivityHost host;
    public final int requestCode;

    public StartActivityTask(Intent intent, ActivityHost host, int requestCode) {
        this.intent = intent;
        this.host = host;
        this.requestCode = requestCode;
    }

    @Override
    public final void zaa() {
        // A null intent makes zaa do nothing; otherwise the host must be non-null.
        if (intent != null) {
           host.startActivityForResult(intent, requestCode);
        }
    }
}
