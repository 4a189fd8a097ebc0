/*
 * Registers the app with the Meizu push service using the mAppId and mAppKey held by
 * BasePushRegister. It keeps the context from registerPush so unregisterPush can reuse it; calling
 * unregisterPush before any registerPush does nothing.
 */
package com.growingio.android.sdk.gpush.meizu;

import android.content.Context;
import android.text.TextUtils;

import com.growingio.android.sdk.gpush.core.register.BasePushRegister;
import com.meizu.cloud.pushsdk.PushManager;

public class MeizuPushRegister extends BasePushRegister {
    private Context mContext;

    @Override
    public void registerPush(Context context) {
        mContext = context;
        // Fails fast when either credential is empty, before any SDK call is made.
        if (TextUtils.isEmpty(mAppId) || TextUtils.isEmpty(mAppKey)) {
            throw new IllegalArgumentException("Please check your project has GPUSH_MEIZU_APP_ID and GPUSH_MEIZU_APP_KEY meta-data flag");
        }
        // 注册消息接受者
        PushManager.register(context, mAppId, mAppKey);
    }

    @Override
    public void unregisterPush() {
        if (mContext == null) {
            return;
        }
        // 注销消息接受者
        PushManager.unRegister(mContext, mAppId, mAppKey);
    }
}
