/*
 * Tracks whether any app activity is started and publishes foreground or background as LiveData.
 * Callbacks registered at construction add an activity on start and remove it on stop. Each change
 * cancels any pending update and posts a new one to a main-looper handler after 200 ms. The
 * handler writes the LiveData only when the state kind changes.
 */
package app.click

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.host.BaseApplication
import appstate.AppState
import appstate.AppStateEvent

class ForegroundTracker private constructor() {

    /**
     * Read and changed only within the synchronized add and remove methods, including
     * notifyStateChange.
     */
    private val activities = mutableListOf<Activity>()
    /**
     * Starts as UNKNOWN, so the first delivered message always emits FOREGROUND or BACKGROUND.
     */
    private val state: MutableLiveData<AppStateEvent> = MutableLiveData()
    private val handler by lazy {
        MessageHandler(Looper.getMainLooper())
    }

    init {
        state.value = AppStateEvent(AppState.UNKNOWN, null)
        val callbacks = object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

            }

            override fun onActivityStarted(activity: Activity) {
                addActivity(activity)
            }

            override fun onActivityResumed(activity: Activity) {

            }

            override fun onActivityPaused(activity: Activity) {

            }

            override fun onActivityStopped(activity: Activity) {
                removeActivity(activity)
            }

            override fun onActivitySaveInstanceState(
                activity: Activity,
                outState: Bundle
            ) {
            }

            override fun onActivityDestroyed(activity: Activity) {
            }
        }
        BaseApplication.getApplication().registerActivityLifecycleCallbacks(callbacks)
    }

    @Synchronized
    fun addActivity(activity: Activity) {
        if (activities.add(activity)) {
            notifyStateChange()
        }
    }

    @Synchronized
    fun removeActivity(activity: Activity) {
        // An activity that was never added is not found, so its stop posts nothing.
        if (activities.remove(activity)) {
            notifyStateChange()
        }
    }

    // Posts the new state with a 200 ms delay, dropping any pending update.
    private fun notifyStateChange() {
        handler.run {
            // Drops the pending update: if A stops and B starts 50 ms later, the BACKGROUND
            // message is removed and only FOREGROUND arrives.
            removeCallbacksAndMessages(null)
            if (activities.isEmpty()) {
                sendEmptyMessageDelayed(MSG_BACKGROUND, 200)
            } else {
                // A snapshot, so list changes made before the handler runs do not alter the
                // reported activities.
                val copyActivities = ArrayList<Activity>()
                copyActivities.addAll(activities)
                sendMessageDelayed(handler.obtainMessage(MSG_FOREGROUND, copyActivities), 200)
            }
        }
    }

    fun getStateData(): LiveData<AppStateEvent> {
        return state
    }

    inner class MessageHandler(looper: Looper) : Handler(looper) {

        override fun handleMessage(msg: Message) {
            when (msg.what) {
                MSG_FOREGROUND -> {
                    // Moving between foreground activities posts a message but keeps the current
                    // event and its activity list.
                    if (state.value?.state != AppState.FOREGROUND) {
                        state.value = AppStateEvent(
                            AppState.FOREGROUND,
                            msg.obj as ArrayList<Activity>
                        )
                    }
                }

                MSG_BACKGROUND -> {
                    if (state.value?.state != AppState.BACKGROUND) {
                        state.value = AppStateEvent(AppState.BACKGROUND, null)
                    }
                }
            }
        }
    }

    companion object {
        private const val MSG_FOREGROUND = 0
        private const val MSG_BACKGROUND = 1

        /**
         * The synchronized lazy creates the instance, and registers its callbacks, only once under
         * concurrent first calls.
         */
        private val instanceLazy =
            lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ForegroundTracker() }
        fun getInstance(): ForegroundTracker {
            return instanceLazy.value
        }
    }
}
