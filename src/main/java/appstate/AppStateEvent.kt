package appstate

import android.app.Activity

/**
 * One foreground-state change: the new state and, in the foreground, the started activities.
 */
class AppStateEvent(val state: AppState, val activities: List<Activity>?)
