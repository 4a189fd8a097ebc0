/*
 * Connects the Meizu push SDK's broadcasts to the core push dispatchers. Registration results
 * become a GPushCommand, unregistration becomes the unregister command, and notification clicks
 * become an OriginalPushMessage parsed from the self-defined content. onReceive also re-sends
 * every intent with a non-empty action to the app's other receivers for that action. The exception
 * is a private Meizu message whose content parses as an OriginalPushMessage, which is kept here.
 * selfDefineContentString gives forwardMessage the content string used for that check.
 */
package com.growingio.android.sdk.gpush.meizu;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.growingio.android.sdk.common.log.Logger;
import com.growingio.android.sdk.gpush.core.PushChannel;
import com.growingio.android.sdk.gpush.core.message.GPushCommand;
import com.growingio.android.sdk.gpush.core.message.OriginalPushMessage;
import com.growingio.android.sdk.gpush.core.message.PushCommandDispatcher;
import com.growingio.android.sdk.gpush.core.message.PushMessageDispatcher;
import com.growingio.android.sdk.gpush.core.utils.SystemUtil;
import com.meizu.cloud.pushsdk.MzPushMessageReceiver;
import com.meizu.cloud.pushsdk.handler.MessageV3;
import com.meizu.cloud.pushsdk.handler.MzPushMessage;
import com.meizu.cloud.pushsdk.platform.message.PushSwitchStatus;
import com.meizu.cloud.pushsdk.platform.message.RegisterStatus;
import com.meizu.cloud.pushsdk.platform.message.SubAliasStatus;
import com.meizu.cloud.pushsdk.platform.message.SubTagsStatus;
import com.meizu.cloud.pushsdk.platform.message.UnRegisterStatus;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class MeizuPushAdapterReceiver extends MzPushMessageReceiver {
    private static final String TAG = "MeizuPushAdapterReceiver";
    private static final String OPEN_FLYME = "http://open.flyme.cn";

    @Override
    public void onReceive(Context context, Intent intent) {
        // The SDK's own handling runs first, so its callbacks below fire before the intent is
        // forwarded to other receivers.
        super.onReceive(context, intent);
        String action = intent.getAction();
        if (!TextUtils.isEmpty(action)) {
            // 转发push message
            forwardMessage(context, intent);
        }
    }

    @Deprecated
    @Override
    public void onRegister(Context context, String pushId) {
        // 已废弃
    }

    @Override
    public void onMessage(Context context, String message) {
    }

    @Deprecated
    @Override
    public void onUnRegister(Context context, boolean success) {
    }

    @Override
    public void onPushStatus(Context context, PushSwitchStatus pushSwitchStatus) {
    }

    @Override
    public void onRegisterStatus(Context context, RegisterStatus registerStatus) {
        Logger.d(TAG, "onRegisterStatus: registerStatus = " + registerStatus);
        // An empty push id counts as a failed registration and dispatches the register-failed command.
        if (TextUtils.isEmpty(registerStatus.getPushId())) {
            PushCommandDispatcher.dispatchRegisterFailed(context, PushChannel.MEIZU);
            Logger.e(TAG, "Meizu push register ERROR! Token is NULL! You can see " + OPEN_FLYME);
            return;
        }
        GPushCommand pushCommand = new GPushCommand();
        pushCommand.setResultCode(0);
        // The push id is passed as the only command argument, so consumers read it at index 0.
        pushCommand.setCommandArguments(Collections.singletonList(registerStatus.getPushId()));
        pushCommand.setPushChannel(PushChannel.MEIZU);
        pushCommand.setCommandType(1);
        PushCommandDispatcher.dispatch(context, pushCommand);
    }

    @Override
    public void onUnRegisterStatus(Context context, UnRegisterStatus unRegisterStatus) {
        PushCommandDispatcher.dispatchUnregisterCommand(context, PushChannel.MEIZU);
    }

    @Override
    public void onSubTagsStatus(Context context, SubTagsStatus subTagsStatus) {

    }

    @Override
    public void onSubAliasStatus(Context context, SubAliasStatus subAliasStatus) {

    }

    @Override
    public void onNotificationArrived(Context context, MzPushMessage message) {
    }

    @Override
    public void onNotificationClicked(Context context, MzPushMessage message) {
        Logger.d(TAG, "onNotificationClicked: mzPushMessage = " + message);
        // Clicks without self-defined content are ignored, so notifications that did not carry
        // this SDK's JSON never reach the message dispatcher.
        String json = message.getSelfDefineContentString();
        if (TextUtils.isEmpty(json)) {
            Logger.e(TAG, "onNotificationClicked: SelfDefineContentString is NULL!");
            return;
        }
        // A null result means the content did not parse as an OriginalPushMessage, and the click
        // is dropped.
        OriginalPushMessage pushMessage = OriginalPushMessage.fromJson(json);
        if (pushMessage == null) {
            Logger.e(TAG, "onNotificationClicked: json to OriginalPushMessage ERROR!");
            return;
        }
        pushMessage.setPushChannel(PushChannel.MEIZU);
        pushMessage.setMessageType(3);
        PushMessageDispatcher.dispatch(context, pushMessage);
    }

    private void forwardMessage(Context context, Intent intent) {
        // Only private Meizu message intents are inspected for ownership; every other action falls
        // through and is always forwarded.
        if ("com.meizu.flyme.push.intent.MESSAGE".equals(intent.getAction()) && "private".equals(intent.getStringExtra("method"))) {
            MessageV3 message = intent.getParcelableExtra("pushMessage");
            if (message != null) {
                String selfDefineContentJson = selfDefineContentString(message.getWebUrl(), message.getParamsMap());
                // The content counts as this SDK's message only when it parses, so other push
                // payloads still reach the app's own receivers.
                if (!TextUtils.isEmpty(selfDefineContentJson) && OriginalPushMessage.fromJson(selfDefineContentJson) != null) {
                    // 如果是GIO的推送消息，则联动中不处理此消息
                    Logger.d(TAG, "This is GrowingIO push message");
                    return;
                }
            }
        }
        Logger.e(TAG, "forwardMessage action  = " + intent.getAction());
        // 把所有的receiver都传一遍，除了接受到的receiver
        List<String> allReceivers = SystemUtil.queryBroadcastReceiverClasses(context, intent.getAction(), context.getPackageName());
        // The same intent object is retargeted each pass; for receivers [this class, A, B] it is
        // sent explicitly to A and then to B, skipping this class so it cannot loop back to
        // itself.
        for (String receiver : allReceivers) {
            if (!getClass().getName().equals(receiver)) {
                intent.setPackage(context.getPackageName());
                intent.setClassName(context.getPackageName(), receiver);
                context.sendBroadcast(intent);
            }
        }
    }

    /**
     * Precedence is webUrl, then the "sk" parameter, then the whole map serialised as JSON; for an
     * empty webUrl and params {"a":"1"} with no "sk", the result is {"a":"1"}. It returns null
     * when webUrl is empty and the map is null.
     */
    private static String selfDefineContentString(String webUrl, Map<String, String> paramsMap) {
        String selfDefineContent = null;
        if (!TextUtils.isEmpty(webUrl)) {
            selfDefineContent = webUrl;
        } else if (paramsMap != null) {
            selfDefineContent = paramsMap.get("sk");
            if (TextUtils.isEmpty(selfDefineContent)) {
                selfDefineContent = new JSONObject(paramsMap).toString();
            }
        }
        return selfDefineContent;

    }
}
