/*
 * Lets callers start an activity for a result and reach the activity behind it.
 */
package play.connection;

import android.app.Activity;
import android.content.Intent;

public interface ActivityHost {
   void startActivityForResult(Intent intent, int requestCode);

   Activity getLifecycleActivity();
}
