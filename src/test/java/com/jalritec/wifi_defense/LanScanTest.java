/*
 * Feeds the lines of a neighbor table, one at a time, to NbScanTask.parseNeighbor and keeps the
 * non-null results. The table uses the format the ip neighbor command prints. DefenseInit is
 * initialised first, on a plain Application with BaseApplication.application set by hand, before
 * any line is parsed.
 */
package com.jalritec.wifi_defense;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.jalritec.wifi_defense.engine.model.DevInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.host.BaseApplication;
import app.solrelia.NbScanTask;

/** The LAN scan's reading of an `ip neighbor` table (no packet is sent). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LanScanTest {

    @Test
    public void neighborTableGivesDevicesWithVendors() {
        Application app = RuntimeEnvironment.getApplication();
        BaseApplication.application = app;
        new DefenseInit().onInitModule(app);
        NbScanTask task = new NbScanTask();
        // Six lines: a reachable entry, one with no state field, a stale entry with an unlisted
        // MAC prefix, a FAILED entry with no lladdr, an all-zero MAC and an IPv6 router entry.
        String table = "192.168.1.1 dev wlan0 lladdr 14:cc:20:11:22:33 REACHABLE\n"
                + "192.168.1.20 dev wlan0 lladdr b8:27:eb:aa:bb:cc\n"
                + "192.168.1.30 dev wlan0 lladdr 12:34:56:78:9a:bc STALE\n"
                + "192.168.1.40 dev wlan0 FAILED\n"
                + "192.168.1.50 dev wlan0 lladdr 00:00:00:00:00:00 STALE\n"
                + "fe80::1 dev wlan0 lladdr 14:cc:20:11:22:34 router STALE";
        List<DevInfo> devices = new ArrayList<>();
        for (String line : table.split("\n")) {
            DevInfo device = task.parseNeighbor(line);
            if (device != null) {
                devices.add(device);
            }
        }
        // Only three devices come out, so the FAILED line, the all-zero MAC and the IPv6 line each
        // give null; the results keep table order.
        assertEquals(3, devices.size());
        assertEquals("192.168.1.1", devices.get(0).ip);
        // The vendor expected for the 14:cc:20 prefix.
        assertEquals("TP-Link", devices.get(0).vendor);
        // A line without a state field still gives its device.
        assertEquals("Raspberry Pi", devices.get(1).vendor);
        assertEquals("b8:27:eb:aa:bb:cc", devices.get(1).mac);
        // A MAC prefix with no entry gets the vendor text Unknown rather than null.
        assertEquals("Unknown", devices.get(2).vendor);
        // An empty line gives null instead of throwing.
        assertNull(task.parseNeighbor(""));
    }
}
