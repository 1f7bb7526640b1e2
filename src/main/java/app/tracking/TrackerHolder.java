/*
 * Creates one DeviceReporter on first use and returns it as the TrackerApi for every later caller.
 */
package app.tracking;

import android.content.Context;

import app.tracker.device.DeviceReporter;

public class TrackerHolder {
    public static DeviceReporter instance;

    /**
     * Only the context passed on the first call is used; the class lock keeps two first calls from
     * both constructing an instance.
     */
    public static TrackerApi getInstance(Context context) {
        if (instance == null) {
            synchronized (TrackerHolder.class) {
                if (instance == null) {
                    instance = new DeviceReporter(context);
                }
            }
        }
        return instance;
    }
}
