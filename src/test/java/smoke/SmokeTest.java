package smoke;

import static org.junit.Assert.assertEquals;

import org.robolectric.RuntimeEnvironment;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SmokeTest {
    @Test
    public void name() {
        Context c = RuntimeEnvironment.getApplication();
        assertEquals("Phone Cleaner", c.getString(com.fileandroid.server.ctsward.R.string.app_name));
    }
}
