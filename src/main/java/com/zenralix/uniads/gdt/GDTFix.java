package com.zenralix.uniads.gdt;

import android.media.MediaPlayer;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/**
 * Holds the one-shot native hook setup for MediaPlayer._reset, loaded from the gdtfix library when
 * the class initializes.
 */
public class GDTFix {
    public static boolean initialized = false;

    // The native hook only applies when MediaPlayer._reset is an instance method
    public static boolean isMediaPlayerResetHookable() {
        try {
            Method method = MediaPlayer.class.getDeclaredMethod("_reset");
            // A static _reset gives false here, so installHooks stops before touching native code.
            return (method.getModifiers() & Modifier.STATIC) == 0;
        } catch (Throwable e) {
            e.printStackTrace();
            // Any reflection failure, including a missing _reset, counts as not hookable.
            return false;
        }
    }

    public static synchronized void installHooks() {
        // Synchronized plus this flag runs the setup at most once per process, even when a later
        // step fails.
        if (initialized) return;
        // Set before the checks so a failed or skipped install is never retried.
        initialized = true;
        if (!isMediaPlayerResetHookable()) {
            return;
        }

        // The stub is called once before its Method is handed to the native initializer.
        nativeStub();
        try {
            Method method = GDTFix.class.getDeclaredMethod("nativeStub");
            // A false result from the initializer skips hookMediaPlayerReset entirely.
            if (!initializeJNIMethodHook(method, true)) {
                return;
            }
        } catch (Throwable e) {
            e.printStackTrace();
            return;
        }

        hookMediaPlayerReset();
    }

    static {
        // Any use of GDTFix loads the library first; without it no hook can be installed, so
        // installHooks does nothing (as when MediaPlayer._reset is not hookable).
        try {
            System.loadLibrary("gdtfix");
        } catch (Throwable e) {
            initialized = true;
        }
    }

    private static native boolean initializeJNIMethodHook(Method stub, boolean hookNonPublic);

    private static native void nativeStub();

    private static native void hookMediaPlayerReset();
}
