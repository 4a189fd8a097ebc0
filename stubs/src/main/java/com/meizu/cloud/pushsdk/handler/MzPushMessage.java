// Stand-in for the Meizu push SDK's clicked message.
package com.meizu.cloud.pushsdk.handler;

import android.text.TextUtils;

import org.json.JSONObject;

/**
 * Keeps only the self-defined content, unlike the Meizu SDK's message, which also exposes title
 * and content.
 */
public class MzPushMessage {
    private final String selfDefineContentString;

    public MzPushMessage(MessageV3 message) {
        String content = message.getWebUrl();
        if (TextUtils.isEmpty(content) && message.getParamsMap() != null) {
            content = message.getParamsMap().get("sk");
            if (TextUtils.isEmpty(content)) {
                content = new JSONObject(message.getParamsMap()).toString();
            }
        }
        selfDefineContentString = content;
    }

    public String getSelfDefineContentString() {
        return selfDefineContentString;
    }
}
