// Stand-in for the Meizu push SDK's message.
package com.meizu.cloud.pushsdk.handler;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds only a web URL and a parameter map, unlike the Meizu SDK's message, which also carries
 * title and content.
 */
public class MessageV3 implements Parcelable {
    private final String webUrl;
    private final Map<String, String> paramsMap;

    public MessageV3(String webUrl, Map<String, String> paramsMap) {
        this.webUrl = webUrl;
        this.paramsMap = paramsMap;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public Map<String, String> getParamsMap() {
        return paramsMap;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(webUrl);
        dest.writeMap(paramsMap);
    }

    public static final Creator<MessageV3> CREATOR = new Creator<MessageV3>() {
        @Override
        public MessageV3 createFromParcel(Parcel source) {
            String webUrl = source.readString();
            HashMap<String, String> params = source.readHashMap(MessageV3.class.getClassLoader());
            return new MessageV3(webUrl, params);
        }

        @Override
        public MessageV3[] newArray(int size) {
            return new MessageV3[size];
        }
    };
}
