// Stand-in for the GDT ad SDK (no registry serves it): its global settings; keeps the
// personalized-ads state the app sets.
package com.qq.e.comm.managers.setting;

public class GlobalSetting {
    private static int personalizedState;

    public static void setPersonalizedState(int state) {
        personalizedState = state;
    }

    public static int getPersonalizedState() {
        return personalizedState;
    }
}
