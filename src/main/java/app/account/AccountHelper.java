/*
 * Holds one static action that confirms a log-out or a withdrawal of consent.
 */
package app.account;

import android.app.ActivityManager;
import android.content.Context;

import com.zenralix.matrix.MatrixPreferences;

import app.host.BaseApplication;

/**
 * Log-out and withdrawn consent: the consent the consent screen stored is taken back (the flags
 * MatrixPreferences.setPermissionGranted sets), then the app's data is cleared, which also ends
 * the app; its next start asks for consent again.
 */
public final class AccountHelper {
    private AccountHelper() {
    }

    public static void handleConfirm(String packageName) {
        Context context = BaseApplication.getAppContext();
        // Cleared before the data wipe, because the wipe ends the process and any step placed
        // after it could not be relied on.
        MatrixPreferences.setPermissionGranted(context, false);
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Clears the calling app's data: the package the dialogs pass is their own.
        manager.clearApplicationUserData();
    }
}
