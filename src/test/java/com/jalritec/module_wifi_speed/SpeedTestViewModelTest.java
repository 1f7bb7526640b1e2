package com.jalritec.module_wifi_speed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.zenralix.mpsp.nano.PreferenceProto$PreferenceItem;
import com.zenralix.mpsp.nano.PreferenceProto$PreferenceStorage;
import com.zenralix.mpsp.nano.PreferenceProto$StringArray;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;

import app.host.BaseApplication;
import app.prefs.AppPrefs;
import server.speedtest.SpeedTestServer;
import speedtest.SpeedBean;

/** The speed test as the module starts it, against the local speed-test server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SpeedTestViewModelTest {
    private static final long UPLOAD_SIZE = 50L * 1024 * 1024;
    private SpeedTestServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = new SpeedTestServer().start();
        app = RuntimeEnvironment.getApplication();
        BaseApplication.application = app;
        PreferenceProto$PreferenceItem list = new PreferenceProto$PreferenceItem();
        list.pageName = AppPrefs.DEFAULT_PAGE;
        list.key = "key_download_list";
        list.kind = 32;
        PreferenceProto$StringArray urls = new PreferenceProto$StringArray();
        urls.values = new String[]{server.url("/download?size=8388608")};
        list.setStringArray(urls);
        PreferenceProto$PreferenceStorage storage = new PreferenceProto$PreferenceStorage();
        storage.items = new PreferenceProto$PreferenceItem[]{list};
        AppPrefs.getInstance(app).setDynamicStorage(storage);
        AppPrefs.getInstance(app).getPreferences().edit().putString("key_upload_url", server.url("/upload")).commit();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void downloadAndUploadReportSpeeds() throws Exception {
        new WifiSpeedModule().onInitModule(app);
        File upload = new File(app.getFilesDir(), "upload_test");
        long deadline = System.currentTimeMillis() + 20_000;
        while (upload.length() < UPLOAD_SIZE && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
        }
        assertEquals(UPLOAD_SIZE, upload.length());

        SpeedTestViewModel model = new SpeedTestViewModel();
        model.initUrls();
        model.doDownload();
        model.doUpload();
        while ((model.getMUploadSp().getValue() == null || model.getMDownloadSp().getValue() == null)
                && System.currentTimeMillis() < deadline + 20_000) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        SpeedBean down = model.getMDownloadSp().getValue();
        SpeedBean up = model.getMUploadSp().getValue();
        assertNotNull(down);
        assertNotNull(up);
        assertEquals(1, down.getStatus());
        assertEquals(1, up.getStatus());
        assertTrue(down.getText(), Float.parseFloat(down.getText()) > 0);
        assertTrue(up.getText(), Float.parseFloat(up.getText()) > 0);
        assertEquals(UPLOAD_SIZE, server.uploadedBytes());
    }
}
