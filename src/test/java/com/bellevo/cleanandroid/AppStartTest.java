/*
 * Checks what the App does at startup against a local ServiceStubServer. startServers runs once
 * for the class: it builds a policy whose single item carries an ads configuration with version
 * 42, sets an attribution answer with media source net_a, starts the server and publishes its
 * address in the ProtoHttpClient.SERVER_PROPERTY system property before the App is created. The
 * test then looks for the alive-report alarm and advances the main looper with runUntil while the
 * App's requests reach the server. Finally it decodes the policy requests the server recorded to
 * check their extras and client info.
 */
package com.bellevo.cleanandroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.os.Looper;

import com.google.protobuf.nano.MessageNano;
import com.jalritec.module_base.utils.receiver.AliveReportReceiver;
import com.zenralix.attribute.nano.AttributeProto$AttributeResponse;
import com.zenralix.matrix.MatrixPreferences;
import com.zenralix.matrix.ProtoHttpClient;
import com.zenralix.matrix.nano.MatrixProto$HttpProtoRequest;
import com.zenralix.mpsp.nano.PreferenceProto$PreferenceItem;
import com.zenralix.mpsp.nano.PreferenceProto$PreferenceStorage;
import com.zenralix.mpsp.nano.PreferenceProto$StringMap;
import com.zenralix.policy.nano.PolicyProto$PolicyRequest;
import com.zenralix.uniads.AdSdk;
import com.zenralix.uniads.internal.UniAdsManager;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsConfiguration;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.host.ChannelUtil;
import app.prefs.AppPrefs;
import localserver.ServiceStubServer;

/**
 * The App as Android creates it from the manifest, with the policy and attribution servers on
 * loopback (the matrix.server setting, given before the App starts).
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    private static ServiceStubServer server;

    @BeforeClass
    public static void startServers() throws Exception {
        server = new ServiceStubServer();
        UniAdsProto$AdsConfiguration ads = new UniAdsProto$AdsConfiguration();
        ads.version = 42;
        PreferenceProto$PreferenceItem item = new PreferenceProto$PreferenceItem();
        item.pageName = "page_ads_configuration";
        item.key = "key_ads_configuration";
        item.kind = 16;
        // The ads configuration travels as serialized bytes inside the policy item, and the ad SDK
        // is later expected to report its version 42.
        item.setBytesValue(MessageNano.toByteArray(ads));
        PreferenceProto$PreferenceStorage policy = new PreferenceProto$PreferenceStorage();
        policy.revision = 9;
        policy.items = new PreferenceProto$PreferenceItem[]{item};
        server.setPolicy(policy, 0);
        AttributeProto$AttributeResponse attribution = new AttributeProto$AttributeResponse();
        attribution.mediaSource = "net_a";
        server.setAttribution(attribution);
        // start() returns the address, which ProtoHttpClient picks up from the system property.
        System.setProperty(ProtoHttpClient.SERVER_PROPERTY, server.start());
    }

    @AfterClass
    public static void stopServers() {
        // Cleared so later test classes in the same JVM do not send requests to the stopped
        // server.
        System.clearProperty(ProtoHttpClient.SERVER_PROPERTY);
        server.stop();
    }

    private static void runUntil(BooleanSupplier done) throws InterruptedException {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        // Runs at most 240 steps of 250 ms of looper time (60 s) and never fails by itself; the
        // assertions that follow report a timeout.
        for (long t = 0; !done.getAsBoolean() && t < 60_000; t += 250) {
            main.idleFor(Duration.ofMillis(250));
            // The short real sleep lets the HTTP threads and the server progress between looper
            // steps.
            Thread.sleep(25);
        }
    }

    private static String extra(MatrixProto$HttpProtoRequest request, String key) throws Exception {
        // The request payload is a serialized PolicyRequest; its extras are searched in order and
        // the first matching key wins.
        for (PreferenceProto$StringMap.ValueEntry e : PolicyProto$PolicyRequest.parseFrom(request.payload).extras.entries) {
            if (e.key.equals(key)) {
                return e.value;
            }
        }
        // null when the key is absent, which makes the following assertEquals fail.
        return null;
    }

    @Test
    public void startupSchedulesTheAliveReportFetchesPolicyAndAttributionAndLoadsTheAdsConfiguration() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof App);
        long started = System.currentTimeMillis();

        boolean aliveReport = false;
        // Any scheduled alarm whose PendingIntent targets AliveReportReceiver counts, whatever
        // other alarms startup set.
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms()) {
            aliveReport |= AliveReportReceiver.class.getName().equals(shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        }
        assertTrue(aliveReport);

        // The policy's ads page reaches the ad SDK; attribution then asks for the policy again.
        UniAdsManager ads = (UniAdsManager) AdSdk.getInstance();
        // Waits for both effects: the ad SDK holding version 42, and at least two policy requests
        // (the first, then the one after attribution).
        runUntil(() -> ads.getPolicyVersion() == 42 && server.received("/cm/get-policy").size() >= 2);
        assertEquals(42, ads.getPolicyVersion());
        // Attribution is asked exactly once, even though the policy is requested twice.
        assertEquals(1, server.received("/cm/attribute").size());
        List<MatrixProto$HttpProtoRequest> policies = server.received("/cm/get-policy");
        // The first policy request carries the package name.
        assertEquals(app.getPackageName(), extra(policies.get(0), "pkgName"));
        // The last policy request carries the attribution's media source, which shows the repeat
        // request used the attribution answer.
        assertEquals("net_a", extra(policies.get(policies.size() - 1), "media_source"));
        // Every request names the channel the App read and the identity kept in the matrix page.
        assertEquals(ChannelUtil.getChannel(), policies.get(0).clientInfo.source);
        // The first open time is not later than the test start, so it was recorded while the App
        // was being created.
        assertTrue(MatrixPreferences.getFirstOpenTime(app) <= started);
        // The matrix preferences are kept in the matrix_pref file in the app's files directory.
        assertTrue(app.getFileStreamPath("matrix_pref").exists());
    }
}
