// Stand-in for the Meizu push SDK's receiver: turns its broadcasts into the callbacks.
package com.meizu.cloud.pushsdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.meizu.cloud.pushsdk.handler.MessageV3;
import com.meizu.cloud.pushsdk.handler.MzPushMessage;
import com.meizu.cloud.pushsdk.platform.message.PushSwitchStatus;
import com.meizu.cloud.pushsdk.platform.message.RegisterStatus;
import com.meizu.cloud.pushsdk.platform.message.SubAliasStatus;
import com.meizu.cloud.pushsdk.platform.message.SubTagsStatus;
import com.meizu.cloud.pushsdk.platform.message.UnRegisterStatus;

public abstract class MzPushMessageReceiver extends BroadcastReceiver {
    public static final String REGISTER_FEEDBACK = "com.meizu.flyme.push.intent.REGISTER.FEEDBACK";
    public static final String UNREGISTER_FEEDBACK = "com.meizu.flyme.push.intent.UNREGISTER.FEEDBACK";
    public static final String MESSAGE = "com.meizu.flyme.push.intent.MESSAGE";

    /**
     * Only register feedback, unregister feedback and clicked private messages are dispatched
     * here; onMessage, onNotificationArrived, onPushStatus, onSubTagsStatus and onSubAliasStatus
     * are never called by this stub, whereas the Meizu SDK's receiver delivers those events too.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (REGISTER_FEEDBACK.equals(action)) {
            onRegisterStatus(context, new RegisterStatus(intent.getStringExtra("pushId")));
        } else if (UNREGISTER_FEEDBACK.equals(action)) {
            onUnRegisterStatus(context, new UnRegisterStatus());
        } else if (MESSAGE.equals(action) && "private".equals(intent.getStringExtra("method"))) {
            MessageV3 message = intent.getParcelableExtra("pushMessage");
            if (message != null) {
                onNotificationClicked(context, new MzPushMessage(message));
            }
        }
    }

    public abstract void onRegister(Context context, String pushId);

    public abstract void onMessage(Context context, String message);

    public abstract void onUnRegister(Context context, boolean success);

    public abstract void onPushStatus(Context context, PushSwitchStatus pushSwitchStatus);

    public abstract void onRegisterStatus(Context context, RegisterStatus registerStatus);

    public abstract void onUnRegisterStatus(Context context, UnRegisterStatus unRegisterStatus);

    public abstract void onSubTagsStatus(Context context, SubTagsStatus subTagsStatus);

    public abstract void onSubAliasStatus(Context context, SubAliasStatus subAliasStatus);

    public abstract void onNotificationArrived(Context context, MzPushMessage message);

    public abstract void onNotificationClicked(Context context, MzPushMessage message);
}
