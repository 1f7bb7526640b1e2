/*
 * getApps returns the live list itself, not a copy, so items added through it stay in this object.
 */
package battery;

import java.util.ArrayList;
import java.util.List;

import app.locker.AppItem;

/**
 * The app-lock setup screen's state: the installed apps listed so far.
 */
public final class BatteryInfo {
    private final List<AppItem> apps = new ArrayList<>();

    public List<AppItem> getApps() {
        return apps;
    }
}
