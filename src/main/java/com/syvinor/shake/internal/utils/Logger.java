/*
 * Writes info and error messages to android.util.Log under a fixed tag; ApiCallsTest looks up that
 * tag through ShadowLog, so renaming it breaks that test.
 */
package com.syvinor.shake.internal.utils;

import android.util.Log;

/**
 * The SDK's log, under one tag.
 */
public final class Logger {
    private static final String TAG = "SyvinorShake";

    private Logger() {
    }

    public static void info(String message) {
        Log.i(TAG, message);
    }

    public static void error(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}
