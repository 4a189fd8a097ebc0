/*
 * Serializable push message sent as an Intent extra by PushMessageDispatcher. Its id, title and
 * content are fixed at construction, while its channel and type can be set later. fromJson returns
 * null instead of throwing when the text is not a JSON object or has no messageId.
 */
package com.growingio.android.sdk.gpush.core.message;

import android.text.TextUtils;

import com.growingio.android.sdk.gpush.core.PushChannel;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;

public class OriginalPushMessage implements Serializable {
    private final String messageId;
    private final String title;
    private final String content;
    private PushChannel pushChannel;
    private int messageType;

    public OriginalPushMessage(String messageId, String title, String content) {
        this.messageId = messageId;
        this.title = title;
        this.content = content;
    }

    /**
     * optString yields an empty string for a missing key. A missing or empty messageId therefore
     * gives null, while a missing title or content becomes an empty string. MESSAGE_JSON yields
     * m1, Hi and Hello, with channel null and type 0 until they are set.
     */
    public static OriginalPushMessage fromJson(String json) {
        try {
            JSONObject object = new JSONObject(json);
            String messageId = object.optString("messageId");
            return TextUtils.isEmpty(messageId) ? null
                    : new OriginalPushMessage(messageId, object.optString("title"), object.optString("content"));
        } catch (JSONException e) {
            return null;
        }
    }

    public String getMessageId() {
        return messageId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public PushChannel getPushChannel() {
        return pushChannel;
    }

    public void setPushChannel(PushChannel pushChannel) {
        this.pushChannel = pushChannel;
    }

    public int getMessageType() {
        return messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }
}
