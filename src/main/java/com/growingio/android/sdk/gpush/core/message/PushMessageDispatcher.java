/*
 * Broadcasts an OriginalPushMessage to the app's own package under ACTION, with the message in the
 * message extra, reusing PushCommandDispatcher.send.
 */
package com.growingio.android.sdk.gpush.core.message;

import android.content.Context;

public final class PushMessageDispatcher {
    public static final String ACTION = "com.growingio.android.sdk.gpush.core.action.MESSAGE";
    public static final String EXTRA = "message";

    public static void dispatch(Context context, OriginalPushMessage message) {
        PushCommandDispatcher.send(context, ACTION, EXTRA, message);
    }
}
