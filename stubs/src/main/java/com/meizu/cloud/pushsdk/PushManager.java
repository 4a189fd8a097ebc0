// Stand-in for the Meizu push service, with no network: it answers with the feedback broadcast.
package com.meizu.cloud.pushsdk;

import android.content.Context;
import android.content.Intent;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class PushManager {

    public static void register(Context context, String appId, String appKey) {
        // The pushId is derived locally from appId and the package name, and appKey is ignored,
        // unlike the Meizu SDK, where the push service issues the id.
        String pushId = UUID.nameUUIDFromBytes((appId + "/" + context.getPackageName()).getBytes(StandardCharsets.UTF_8)).toString();
        feedback(context, new Intent(MzPushMessageReceiver.REGISTER_FEEDBACK).putExtra("pushId", pushId));
    }

    public static void unRegister(Context context, String appId, String appKey) {
        feedback(context, new Intent(MzPushMessageReceiver.UNREGISTER_FEEDBACK));
    }

    private static void feedback(Context context, Intent intent) {
        context.sendBroadcast(intent.setPackage(context.getPackageName()));
    }
}
