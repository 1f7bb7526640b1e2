/*
 * Application subclass that stores itself in a static field from its constructor and supplies
 * AppConfigImpl as its config. After base startup, onPostInit calls initialize only if the user
 * agreement was accepted. initialize is public so it can also be called later, and its flag makes
 * repeated calls do nothing. The Companion object repeats the two static accessors as instance
 * methods.
 */
package com.bellevo.cleanandroid;

import android.content.Context;

import androidx.annotation.NonNull;

import com.jalritec.module_wifi_manager.WifiManagerModule;
import com.jalritec.module_wifi_monitor.MonitorModule;
import com.jalritec.module_wifi_speed.WifiSpeedModule;
import com.jalritec.wifi_defense.DefenseInit;
import com.zenralix.matrix.MatrixPreferences;

import app.bootstrap.AppBootstrap;
import app.config.AppConfigImpl;
import app.host.AppConfig;
import app.host.BaseApplication;

/**
 * The app's Application: BaseApplication runs the startup; what needs the user's consent
 * (the library bootstrap, the Wi-Fi modules) runs in initialize(), at startup once consent is
 * stored, or from the consent screen right after it is given.
 */
public class App extends BaseApplication {
    public static final Companion Companion = new Companion();
    private static App instance;
    /**
     * Set true before the modules start, so a second initialize call, even one made from within
     * them, skips everything.
     */
    private boolean bootstrapped;

    public App() {
        super(true, false);
        // Assigned in the constructor, before any lifecycle callback, so the static accessors work
        // from onCreate onward.
        instance = this;
    }

    @NonNull
    @Override
    public AppConfig createConfig() {
        return new AppConfigImpl(this);
    }

    @Override
    public void onPostInit() {
        if (MatrixPreferences.isUserAgreementAllowed(this)) {
            initialize();
        }
    }

    public void initialize() {
        if (!bootstrapped) {
            bootstrapped = true;
            // The bootstrap runs first, then the four modules in this fixed order.
            AppBootstrap.initializer.init(this);
            new WifiManagerModule().onInitModule(this);
            new WifiSpeedModule().onInitModule(this);
            new MonitorModule().onInitModule(this);
            new DefenseInit().onInitModule(this);
        }
    }

    public static App getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return instance.getApplicationContext();
    }

    public static final class Companion {
        public App getInstance() {
            return instance;
        }

        public Context getAppContext() {
            return instance.getApplicationContext();
        }
    }
}
