/*
 * Checks the Wi-Fi modules that the application starts once Consent.agree() has been called, with
 * no screen involved. It covers the speed test view model against a local SpeedTestServer, the
 * empty download list case, and the Wi-Fi state following connection and radio broadcasts. It also
 * checks the application reference held by the monitor and LAN defense modules. setUp clears the
 * shared WifiManagerService instance before consent, so each test sees the service started for its
 * own application. The speed test waits on real threads against wall-clock deadlines while idling
 * the main looper.
 */
package com.jalritec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;

import com.jalritec.module_wifi_manager.WifiManagerService;
import com.jalritec.module_wifi_manager.WifiState;
import com.jalritec.module_wifi_manager.viewmodel.WifiManagerViewModel;
import com.jalritec.module_wifi_speed.SpeedTestViewModel;
import com.jalritec.wifi_defense.DefenseInit;
import com.zenralix.mpsp.nano.PreferenceProto$PreferenceItem;
import com.zenralix.mpsp.nano.PreferenceProto$PreferenceStorage;
import com.zenralix.mpsp.nano.PreferenceProto$StringArray;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import java.io.File;
import java.net.InetAddress;
import java.util.Arrays;
import java.util.Collections;

import app.host.BaseApplication;
import app.prefs.AppPrefs;
import monitor.MonitorManager;
import server.speedtest.SpeedTestServer;
import speedtest.SpeedBean;
import start.Consent;

/** The Wi-Fi modules as the App starts them once consent is given (no screen shows them). */
@RunWith(RobolectricTestRunner.class)
public class WifiModulesStartTest {
    private Application app;

    @Before
    public void setUp() {
        // A new process holds no Wi-Fi service yet; the one of an earlier test's App would linger.
        WifiManagerService.setInstance(null);
        Consent.agree();
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void speedTestReportsSpeedsAgainstTheSetServer() throws Exception {
        // The local server starts first so its URLs can go into the preferences; the finally block
        // stops it even when an assertion fails.
        SpeedTestServer server = new SpeedTestServer().start();
        try {
            // A preference item for the download list under the default page, pointing at a
            // 4194304-byte (4 MiB) download from the local server.
            PreferenceProto$PreferenceItem list = new PreferenceProto$PreferenceItem();
            list.pageName = AppPrefs.DEFAULT_PAGE;
            list.key = "key_download_list";
            list.kind = 32;
            PreferenceProto$StringArray urls = new PreferenceProto$StringArray();
            urls.values = new String[]{server.url("/download?size=4194304")};
            list.setStringArray(urls);
            // The settings come as a policy does: laid over the bundled defaults.
            PreferenceProto$PreferenceStorage storage = BaseApplication.getConfig().getPreferenceStorage();
            // Copying the array one slot longer keeps every bundled item and puts the new one
            // last, so updateDefaults sees the full set plus the override.
            storage.items = Arrays.copyOf(storage.items, storage.items.length + 1);
            storage.items[storage.items.length - 1] = list;
            AppPrefs.getInstance(app).updateDefaults(storage);
            // commit writes synchronously, so the upload URL is stored before the view model reads
            // it.
            AppPrefs.getInstance(app).getPreferences().edit().putString("key_upload_url", server.url("/upload")).commit();
            // The upload file is the one the App's start writes.
            File upload = new File(app.getFilesDir(), "upload_test");
            // One 30-second deadline covers both the wait for the upload file and the wait for the
            // results.
            long deadline = System.currentTimeMillis() + 30_000;
            // Polls until the file reaches 50 MiB (52428800 bytes) or the deadline passes; nothing
            // fails here if it is shorter, and the byte check at the end compares against whatever
            // length it has then.
            while (upload.length() < 50L * 1024 * 1024 && System.currentTimeMillis() < deadline) {
                Thread.sleep(50);
            }

            SpeedTestViewModel model = new SpeedTestViewModel();
            long now = System.currentTimeMillis();
            // The window passed to the model runs ten seconds from now.
            model.initArgs(now, now + 10_000);
            model.doDownload();
            model.doUpload();
            // Both results come from background work; idling the main looper lets posted values
            // land, and the sleep gives the worker threads time.
            while ((model.getMUploadSp().getValue() == null || model.getMDownloadSp().getValue() == null)
                    && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            SpeedBean down = model.getMDownloadSp().getValue();
            SpeedBean up = model.getMUploadSp().getValue();
            // The speed text must parse as a float above zero; the text itself serves as the
            // failure message.
            assertTrue(down.getText(), Float.parseFloat(down.getText()) > 0);
            assertTrue(up.getText(), Float.parseFloat(up.getText()) > 0);
            // The server must have received exactly as many bytes as the upload file holds.
            assertEquals(upload.length(), server.uploadedBytes());
        } finally {
            server.stop();
        }
    }

    @Test
    public void speedTestWithAnEmptyDownloadListReportsNoValidUrl() {
        // No download URL stored and no backup URL: nothing to draw a URL from.
        AppPrefs.getInstance(app).getPreferences().edit().putStringSet("key_download_list", Collections.emptySet()).commit();

        SpeedTestViewModel model = new SpeedTestViewModel();
        long now = System.currentTimeMillis();
        model.initArgs(now, now + 10_000);
        // The flag is read without idling the looper, so initArgs must already have set it to
        // FALSE by the time it returns.
        assertEquals(Boolean.FALSE, model.getMUrlValid().getValue());
    }

    @Test
    public void wifiStateFollowsTheConnectionAndTheRadio() throws Exception {
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("Home");
        shadowOf(info).setInetAddress(InetAddress.getByName("192.168.1.23"));
        shadowOf(wifi).setConnectionInfo(info);
        // Both the connection info and a connected Wi-Fi NetworkInfo are set, and the CONNECTED
        // state and the SSID and IP asserted below are all expected from these two shadowed
        // services.
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));

        WifiManagerViewModel model = new WifiManagerViewModel();
        // The model gets the service instance the application started after consent, not a new
        // one.
        model.setWifiManager(WifiManagerService.getInstance());
        assertEquals(WifiState.CONNECTED, model.getStateLiveData().getValue());
        assertEquals("\"Home\"", model.getConnectedWifiLiveData().getValue().getSsid());
        assertEquals("192.168.1.23", model.getConnectedWifiLiveData().getValue().getIpAddress());

        // The radio going off reaches the screen's state through the service the App started.
        app.sendBroadcast(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION)
                .putExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_DISABLED));
        // Idling delivers the radio broadcast to the service's receiver, which must pass it on to
        // the model's state.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(WifiState.DISABLED, model.getStateLiveData().getValue());
        // The test calls onCleared itself, since no ViewModelStore owns this model.
        model.onCleared();
    }

    @Test
    public void monitorAndLanDefenseHoldTheApp() {
        // Both modules must hold the very application object, checked by identity.
        assertSame(app, MonitorManager.Companion.getApplication());
        assertSame(app, DefenseInit.Companion.getAppContext());
    }
}
