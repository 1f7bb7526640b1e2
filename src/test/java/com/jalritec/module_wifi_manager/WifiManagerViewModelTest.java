/*
 * Runs the Wi-Fi manager module on a plain Application, without the app's own start-up. It checks
 * that the view model reports the enabled state, the connected network and the scan list. The
 * platform shadows are set up first, and only then is the module initialised by hand. The view
 * model is then bound to the service that initialisation created, and a scan-results broadcast
 * drives the list update.
 */
package com.jalritec.module_wifi_manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;

import com.jalritec.module_wifi_manager.viewmodel.WifiManagerViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowWifiInfo;

import java.net.InetAddress;
import java.util.Arrays;
import java.util.List;

import app.host.BaseApplication;
import wifi.WifiNetwork;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WifiManagerViewModelTest {

    @Test
    public void showsTheConnectedNetworkAndScanList() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // BaseApplication.application is set by hand because the plain Application used here does
        // not set it.
        BaseApplication.application = app;
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("Home");
        shadowOf(info).setBSSID("aa:bb:cc:dd:ee:01");
        shadowOf(info).setInetAddress(InetAddress.getByName("192.168.1.23"));
        shadowOf(wifi).setConnectionInfo(info);
        wifi.setWifiEnabled(true);
        // The shared instance is cleared before onInitModule so the module creates its service for
        // this application.
        WifiManagerService.setInstance(null);
        new WifiManagerModule().onInitModule(app);

        WifiManagerViewModel model = new WifiManagerViewModel();
        model.setWifiManager(WifiManagerService.getInstance());
        // No NetworkInfo marks Wi-Fi connected in this test, so the state is ENABLED rather than
        // CONNECTED; the connected network is still read from the connection info.
        assertEquals(WifiState.ENABLED, model.getStateLiveData().getValue());
        WifiNetwork connected = model.getConnectedWifiLiveData().getValue();
        assertEquals("\"Home\"", connected.getSsid());
        assertEquals("192.168.1.23", connected.getIpAddress());

        // New scan results reach the list; the connected one is marked.
        List<ScanResult> results = Arrays.asList(
                ShadowScanResult.newInstance("Home", "aa:bb:cc:dd:ee:01", "[WPA2]", -40, 2437),
                ShadowScanResult.newInstance("Cafe", "aa:bb:cc:dd:ee:02", "", -70, 5180));
        shadowOf(wifi).setScanResults(results);
        app.sendBroadcast(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        // The value is cast through List<?> so its items can be read as WifiNetwork.
        List<WifiNetwork> list = (List<WifiNetwork>) (List<?>) model.getWifiLiveData().getValue();
        assertEquals(2, list.size());
        // The connected network comes first; the other keeps its scan SSID without quotes.
        assertTrue(list.get(0).isConnected());
        assertEquals("Cafe", list.get(1).getSsid());
        model.onCleared();
    }
}
