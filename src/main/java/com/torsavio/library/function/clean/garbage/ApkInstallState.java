/*
 * Lists the install states an APK can be in. getAll returns a new array of all four in declaration
 * order.
 */
package com.torsavio.library.function.clean.garbage;

public enum ApkInstallState {
    RECOMMENDED_CLEAN_UP,
    INSTALLED,
    NOT_INSTALLED,
    DAMAGED_INSTALLATION_PACKAGE;

    public static final ApkInstallState[] getAll() {
        return new ApkInstallState[]{RECOMMENDED_CLEAN_UP, INSTALLED, NOT_INSTALLED, DAMAGED_INSTALLATION_PACKAGE};
    }
}
