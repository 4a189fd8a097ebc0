/*
 * Lists the class names of broadcast receivers that the package manager matches for an action
 * within one package, passing no flags. Names come back in query order, and the list is empty when
 * nothing matches.
 */
package com.growingio.android.sdk.gpush.core.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;
import java.util.List;

public final class SystemUtil {

    public static List<String> queryBroadcastReceiverClasses(Context context, String action, String packageName) {
        List<String> classes = new ArrayList<>();
        Intent intent = new Intent(action).setPackage(packageName);
        for (ResolveInfo info : context.getPackageManager().queryBroadcastReceivers(intent, 0)) {
            classes.add(info.activityInfo.name);
        }
        return classes;
    }
}
