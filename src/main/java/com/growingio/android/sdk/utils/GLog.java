/*
 * Static wrapper that writes debug messages to android.util.Log under the given tag.
 */
package com.growingio.android.sdk.utils;

import android.util.Log;

public final class GLog {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
