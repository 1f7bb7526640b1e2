/*
 * Checks how MatrixPreferences finds the unique ID, the first open time and the strict-verify
 * flag. It reads them first from two older preference files, then from its own store once those
 * files are gone. forget() clears the static caches between reads, so each read goes back to
 * storage as a new process would.
 */
package com.zenralix.matrix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MatrixPreferencesTest {

    /**
     * Drops MatrixPreferences' cached handle and values; without this, later reads would return
     * the cached copies and prove nothing about storage.
     */
    private static void forget() {
        MatrixPreferences.preferences = null;
        MatrixPreferences.uniqueId = null;
        MatrixPreferences.firstOpenTime = 0;
    }

    @Test
    public void identityAndFlagsComeFromTheLegacyStoreAndThenStayInTheMatrixFile() {
        forget();
        Application app = RuntimeEnvironment.getApplication();
        // Seeds the legacy stores under the keys MatrixPreferences reads from.
        app.getSharedPreferences("matrix_preference", Context.MODE_MULTI_PROCESS).edit()
                .putString("lbe_unique_id", "legacy-id").putBoolean("strict_verify_mode", true).commit();
        app.getSharedPreferences("configuration", Context.MODE_MULTI_PROCESS).edit()
                .putLong("user_first_open_time", 1234L).commit();

        assertEquals("legacy-id", MatrixPreferences.getUniqueId(app));
        assertEquals(1234L, MatrixPreferences.getFirstOpenTime(app));
        assertTrue(MatrixPreferences.isStrictVerifyMode(app));
        // No IMEI is available under Robolectric, so an empty string comes back.
        assertEquals("", DeviceUtils.getImei(app));

        // A later process start, with the legacy stores gone, reads the same identity back.
        app.getSharedPreferences("matrix_preference", Context.MODE_MULTI_PROCESS).edit().clear().commit();
        app.getSharedPreferences("configuration", Context.MODE_MULTI_PROCESS).edit().clear().commit();
        forget();
        assertEquals("legacy-id", MatrixPreferences.getUniqueId(app));
        assertEquals(1234L, MatrixPreferences.getFirstOpenTime(app));
        assertTrue(MatrixPreferences.isStrictVerifyMode(app));

        // Consent lifts the restriction.
        MatrixPreferences.setPermissionGranted(app, true);
        assertFalse(MatrixPreferences.isStrictVerifyMode(app));
        assertTrue(MatrixPreferences.isUserAgreementAllowed(app));
    }
}
