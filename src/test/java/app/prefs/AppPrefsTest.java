/*
 * Covers AppPrefs, which serves named preference pages backed by MpspPreferenceStore and puts a
 * shared layer of defaults over them. The first test writes every value kind through a page editor
 * and through the default page. It then reads them back through a second MpspPreferenceStore on
 * the same context. The second test installs a storage with a revision through updateDefaults. It
 * checks the change listener, that disabled items are read-only while enabled ones accept writes,
 * and the interval timestamps. It also checks that the kept layer and its revision return for an
 * AppPrefs built on another context.
 */
package app.prefs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;

import com.zenralix.mpsp.impl.MpspPreferenceStore;
import com.zenralix.mpsp.impl.MpspPreferences.PrefsStore;
import com.zenralix.mpsp.nano.PreferenceProto$PreferenceItem;
import com.zenralix.mpsp.nano.PreferenceProto$PreferenceStorage;
import com.zenralix.mpsp.nano.PreferenceProto$TimeInterval;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.HashSet;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AppPrefsTest {

    @Test
    public void committedValuesAreReadBackByAFreshStoreOverTheSameFile() {
        Context app = RuntimeEnvironment.getApplication();
        PrefsStore.PreferenceEditor editor = AppPrefs.getInstance(app).getPage("page_test").edit();
        // Each put returns the editor, so the single commit below writes all of these values
        // together.
        editor.putBoolean("bool", true).putInt("int", 7).putLong("long", 1L << 40).putFloat("float", 1.5f)
                .putString("string", "text").putStringSet("set", new HashSet<>(Arrays.asList("a", "b")));
        editor.putBytes("bytes", new byte[]{1, 2, 3});
        assertTrue(editor.commit());
        // getPreferences writes to AppPrefs.DEFAULT_PAGE, as the read through fresh below shows.
        assertTrue(AppPrefs.get(app).getPreferences().edit().putInt("finish_activity", 2).commit());

        // A separate store over the same context can only see values that commit has stored.
        MpspPreferenceStore fresh = new MpspPreferenceStore(app);
        PrefsStore page = fresh.getPreferences("page_test");
        assertTrue(page.getBoolean("bool", false));
        assertEquals(7, page.getInt("int", 0));
        // 1L << 40 is above Integer.MAX_VALUE, so a value that passed through an int would fail
        // this check.
        assertEquals(1L << 40, page.getLong("long", 0));
        assertEquals(1.5f, page.getFloat("float", 0), 0);
        assertEquals("text", page.getString("string", null));
        assertEquals(new HashSet<>(Arrays.asList("a", "b")), page.getStringSet("set", null));
        assertArrayEquals(new byte[]{1, 2, 3}, page.getBytes("bytes", null));
        assertEquals(2, fresh.getPreferences(AppPrefs.DEFAULT_PAGE).getInt("finish_activity", 0));
        // A missing key, or a key read as another kind, gives the default.
        assertEquals(5, page.getInt("missing", 5));
        assertNull(page.getString("missing", null));
        assertEquals(9, page.getInt("long", 9));
    }

    /**
     * Sets only page, key and enabled; the caller supplies kind and value.
     */
    private static PreferenceProto$PreferenceItem item(String page, String key, boolean enabled) {
        PreferenceProto$PreferenceItem item = new PreferenceProto$PreferenceItem();
        item.pageName = page;
        item.key = key;
        item.enabled = enabled;
        return item;
    }

    @Test
    public void sharedDefaultsAreKeptAndRuleThePages() {
        Context app = RuntimeEnvironment.getApplication();
        AppPrefs prefs = AppPrefs.getInstance(app);
        // -1 is the revision before any defaults have been applied for this app.
        assertEquals(-1, prefs.getRevision());
        PreferenceProto$PreferenceItem fixed = item("page_a", "fixed", false);
        fixed.kind = 12;
        fixed.setIntValue(1);
        PreferenceProto$PreferenceItem open = item("page_a", "open", true);
        open.kind = 12;
        open.setIntValue(1);
        PreferenceProto$PreferenceItem interval = item("page_a", "key_interval", true);
        interval.kind = 31;
        PreferenceProto$TimeInterval hour = new PreferenceProto$TimeInterval();
        // The step is one hour, 3600000 ms, so the interval cannot pass again during the test once
        // putTimestamp has run.
        hour.step = TimeUnit.HOURS.toMillis(1);
        interval.setTimeInterval(hour);
        PreferenceProto$PreferenceStorage storage = new PreferenceProto$PreferenceStorage();
        storage.revision = 4;
        storage.items = new PreferenceProto$PreferenceItem[]{fixed, open, interval};
        final int[] changes = {0};
        prefs.setChangeListener(new AppPrefs.ChangeListener() {
            @Override
            public void onChanged() {
                changes[0]++;
            }
        });
        prefs.updateDefaults(storage);
        // One updateDefaults call fires onChanged once, even though it carries three items.
        assertEquals(1, changes[0]);

        PrefsStore page = prefs.getPage("page_a");
        // The page holds no value of its own for fixed, so the read falls through to the defaults'
        // 1.
        assertEquals(1, page.getInt("fixed", 0));
        try {
            // The exception comes from put itself, before any commit.
            page.edit().putInt("fixed", 2);
            fail("a disabled shared item is not writable");
        } catch (UnsupportedOperationException expected) {
        }
        // An enabled item accepts a page value, and that value then wins over the default of 1.
        assertTrue(page.edit().putInt("open", 2).commit());
        assertEquals(2, page.getInt("open", 0));
        // Without a stored time the interval counts from 0; right after putTimestamp it has not passed.
        assertTrue(page.getTimestamp("key_interval").isElapsed());
        assertTrue(page.edit().putTimestamp("key_interval").commit());
        assertFalse(page.getTimestamp("key_interval").isElapsed());
        // A bundled storage given later does not replace the kept one.
        prefs.setDynamicStorage(new PreferenceProto$PreferenceStorage());
        assertEquals(1, page.getInt("fixed", 0));

        // The kept layer and its revision come back in a new process over the same files.
        android.content.ContextWrapper other = new android.content.ContextWrapper(app) {
            @Override
            public Context getApplicationContext() {
                return this;
            }
        };
        AppPrefs again = AppPrefs.getInstance(other);
        // Revision 4 and both values come back, so updateDefaults stored the layer rather than
        // holding it only in memory.
        assertEquals(4, again.getRevision());
        assertEquals(1, again.getPage("page_a").getInt("fixed", 0));
        assertEquals(2, again.getPage("page_a").getInt("open", 0));
    }
}
