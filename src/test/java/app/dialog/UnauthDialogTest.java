package app.dialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.view.View;

import com.zenralix.matrix.MatrixPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.host.BaseApplication;

/** Confirming the withdraw-consent dialog takes the consent back and clears the app's data. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UnauthDialogTest {

    @Test
    public void confirmWithdrawsConsent() {
        Application app = RuntimeEnvironment.getApplication();
        BaseApplication.application = app;
        MatrixPreferences.setPermissionGranted(app, true);
        assertTrue(MatrixPreferences.isUserAgreementAllowed(app));

        UnauthDialog.onConfirmClick(new View(app));

        // The consent screen asks again on the next start.
        assertFalse(MatrixPreferences.isUserAgreementAllowed(app));
        ActivityManager manager = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        assertTrue(shadowOf(manager).isApplicationUserDataCleared());
    }
}
