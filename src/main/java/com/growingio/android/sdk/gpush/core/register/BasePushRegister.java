/*
 * Base for channel-specific push registration: subclasses register and unregister. loadAppConfig
 * fills mAppId and mAppKey from the application's manifest metadata, using keys built from the
 * channel name.
 */
package com.growingio.android.sdk.gpush.core.register;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.growingio.android.sdk.gpush.core.PushChannel;

public abstract class BasePushRegister {
    protected String mAppId;
    protected String mAppKey;

    public abstract void registerPush(Context context);

    public abstract void unregisterPush();

    /**
     * For PushChannel.MEIZU the keys are GPUSH_MEIZU_APP_ID and GPUSH_MEIZU_APP_KEY. If the
     * package lookup fails, metaData stays null and both fields become null.
     */
    public void loadAppConfig(Context context, PushChannel channel) {
        Bundle metaData = null;
        try {
            metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        mAppId = metaDataText(metaData, "GPUSH_" + channel + "_APP_ID");
        mAppKey = metaDataText(metaData, "GPUSH_" + channel + "_APP_KEY");
    }

    private static String metaDataText(Bundle metaData, String name) {
        // toString accepts any value type, so the integer 110001 becomes the text 110001. A
        // missing key or a missing bundle gives null.
        Object value = metaData == null ? null : metaData.get(name);
        return value == null ? null : value.toString();
    }
}
