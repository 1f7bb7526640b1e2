// Stand-in for the GDT ad SDK's manager (no registry serves the SDK), with the one member the app
// calls: the dialog offering to install or open apps that the SDK's ads downloaded. No ad here
// downloads an app, so nothing is pending: no dialog shows and the call answers 0 (none shown);
// 1 would be an install dialog, 2 an open dialog, as the caller reads it.
package com.qq.e.comm.managers;

public final class GDTAdSdk {
    private static final Manager MANAGER = new Manager();

    /** Told which button of the dialog the user tapped. */
    public interface DialogButtonListener {
        void onButtonClick(int buttonType);
    }

    public static Manager getGDTAdManger() {
        return MANAGER;
    }

    public static final class Manager {
        public int showOpenOrInstallAppDialog(DialogButtonListener listener) {
            return 0;
        }
    }
}
