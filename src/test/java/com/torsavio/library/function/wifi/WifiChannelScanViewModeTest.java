/*
 * Checks that WifiChannelScanViewMode picks the least crowded channel from the scan results the
 * shadowed WifiManager hands back. The first scan offers only 2.4 GHz channels, and the second
 * adds 5 GHz networks. Each setScanResults call replaces the shadow's whole list, so the second
 * scan still sees every 2.4 GHz network as well.
 */
package com.torsavio.library.function.wifi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowScanResult;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WifiChannelScanViewModeTest {

    /**
     * Builds a scan result on the given frequency in MHz; only the frequency varies, and the SSID
     * is derived from it so each one is distinct.
     */
    private static ScanResult network(int frequency) {
        return ShadowScanResult.newInstance("net" + frequency, "00:11:22:33:44:55", "[WPA2]", -50, frequency);
    }

    @Test
    public void picksTheLeastCrowdedChannelPreferring5GHz() {
        Context app = RuntimeEnvironment.getApplication();
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        List<ScanResult> results = new ArrayList<>();
        // Every 2.4 GHz channel but 11 is in use, channel 1 twice.
        for (int channel = 1; channel <= 13; channel++) {
            if (channel != 11) {
                // Channel n sits at 2407 + 5n MHz, so channel 1 is 2412 and channel 13 is 2472.
                results.add(network(2407 + 5 * channel));
            }
        }
        // 2412 MHz is channel 1 again, giving it a second network.
        results.add(network(2412));
        shadowOf(wifi).setScanResults(results);
        WifiChannelScanViewMode model = new WifiChannelScanViewMode();
        model.startScan(app);
        assertEquals(Integer.valueOf(11), model.getChannelBestLiveData().getValue());

        // Once 5 GHz networks are seen, the least used 5 GHz channel wins.
        results.add(network(5180));
        // By (f − 5000) / 5, 5180 and 5220 MHz are channels 36 and 44, so channel 40 between them,
        // at 5200 MHz, carries no network and is the expected pick.
        results.add(network(5220));
        shadowOf(wifi).setScanResults(results);
        model.startScan(app);
        assertEquals(Integer.valueOf(40), model.getChannelBestLiveData().getValue());
    }
}
