/*
 * Static wrappers that write a tagged message to android.util.Log at debug or error level.
 */
package com.growingio.android.sdk.common.log;

import android.util.Log;

public final class Logger {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
