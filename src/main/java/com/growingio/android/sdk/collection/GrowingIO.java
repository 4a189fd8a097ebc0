/*
 * Keeps views to be skipped in a set backed by WeakHashMap, so membership does not keep a view
 * alive. RehookRunnable checks isIgnored before wrapping a window root.
 */
package com.growingio.android.sdk.collection;

import android.view.View;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public class GrowingIO {
    private static final Set<View> IGNORED_VIEWS = Collections.newSetFromMap(new WeakHashMap<View, Boolean>());

    public static void ignoredView(View view) {
        IGNORED_VIEWS.add(view);
    }

    static boolean isIgnored(View view) {
        return IGNORED_VIEWS.contains(view);
    }
}
