/*
 * Holds process-wide state in static fields: the application Context, a PrefsStore configuration
 * and a coroutine dispatcher over a thread pool. AppInitializer.init must run before getAppContext
 * or getConfiguration. It stores the application context, initializes the DatabaseModule singleton
 * and then loads the "library_app" prefs store. Until init has run, both getters throw
 * UninitializedPropertyAccessException instead of returning null. The executor is created as soon
 * as the class loads, so it can be used without init.
 */
package app.bootstrap;

import android.app.Application;
import android.content.Context;

import java.util.concurrent.Executors;

import app.locker.DatabaseModule;

import kotlinx.coroutines.ExecutorCoroutineDispatcher;
import kotlinx.coroutines.ExecutorsKt;

import app.prefs.AppPrefs;
import com.zenralix.mpsp.impl.MpspPreferences.PrefsStore;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AppBootstrap {
    public static Context appContext;
    public static PrefsStore configuration;
    // Shared executor backed by a fixed pool of 8 threads
    public static ExecutorCoroutineDispatcher executor = ExecutorsKt.from(Executors.newFixedThreadPool(8));
    public static final AppInitializer initializer = new AppInitializer(null);

    /**
     * Accessor object exposed through the static initializer field; it keeps no state of its own
     * and reads and writes the outer class's static fields.
     */
    public static final class AppInitializer {
        public AppInitializer() {
        }

        public AppInitializer(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final Context getAppContext() {
            Context context = AppBootstrap.appContext;
            if (context != null) {
                return context;
            }
            // This call always throws, so the return null below it is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("context");
            return null;
        }

        public final PrefsStore getConfiguration() {
            PrefsStore prefsStore = AppBootstrap.configuration;
            if (prefsStore != null) {
                return prefsStore;
            }
            Intrinsics.throwUninitializedPropertyAccessException("configuration");
            return null;
        }

        public final ExecutorCoroutineDispatcher getExecutor() {
            return AppBootstrap.getExecutor();
        }

        /**
         * Stores the application context first, then initializes the database with the Application
         * itself, then sets configuration; calling it again overwrites both fields.
         */
        public final void init(Application context) {
            Intrinsics.checkNotNullParameter(context, "context");
            AppInitializer appInitializer = AppBootstrap.initializer;
            Context applicationContext = context.getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(applicationContext, "context.applicationContext");
            appInitializer.setAppContext(applicationContext);
            DatabaseModule.Companion.getInstance().init(context);
            setConfiguration(AppPrefs.get(context).getPrefs("library_app"));
        }

        public final void setAppContext(Context context) {
            Intrinsics.checkNotNullParameter(context, "<set-?>");
            AppBootstrap.appContext = context;
        }

        public final void setConfiguration(PrefsStore prefsStore) {
            Intrinsics.checkNotNullParameter(prefsStore, "<set-?>");
            AppBootstrap.configuration = prefsStore;
        }
    }

    public static final ExecutorCoroutineDispatcher getExecutor() {
        return executor;
    }
}
