/*
 * Builds GPushCommand records and broadcasts them to the app's own package under ACTION, with the
 * command in the EXTRA extra. send is the shared step that PushMessageDispatcher also uses;
 * setPackage limits delivery to receivers in the same package.
 */
package com.growingio.android.sdk.gpush.core.message;

import android.content.Context;
import android.content.Intent;

import com.growingio.android.sdk.gpush.core.PushChannel;

import java.io.Serializable;

public final class PushCommandDispatcher {
    public static final String ACTION = "com.growingio.android.sdk.gpush.core.action.COMMAND";
    public static final String EXTRA = "command";

    public static void dispatch(Context context, GPushCommand command) {
        send(context, ACTION, EXTRA, command);
    }

    public static void dispatchRegisterFailed(Context context, PushChannel channel) {
        // A failed registration is sent as type 1 with result code 1 and no arguments.
        dispatch(context, command(1, 1, channel));
    }

    public static void dispatchUnregisterCommand(Context context, PushChannel channel) {
        // Unregistering is sent as type 2 with result code 0 and no arguments.
        dispatch(context, command(2, 0, channel));
    }

    /**
     * Leaves commandArguments null, which is why receivers print null for these commands.
     */
    private static GPushCommand command(int type, int resultCode, PushChannel channel) {
        GPushCommand command = new GPushCommand();
        command.setCommandType(type);
        command.setResultCode(resultCode);
        command.setPushChannel(channel);
        return command;
    }

    static void send(Context context, String action, String extra, Serializable value) {
        context.sendBroadcast(new Intent(action).setPackage(context.getPackageName()).putExtra(extra, value));
    }
}
