/*
 * Scans every window root tracked by WindowManagerGlobal and wraps those not yet wrapped.
 * windowRoots reads the private mViews list by reflection, and run builds a wrapper for each
 * qualifying root. Running it again skips roots already wrapped, because their first child is then
 * an HViewGroup.
 */
package com.growingio.android.sdk.collection;

import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.growingio.android.sdk.utils.GLog;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;

// Wraps each window root not hooked or ignored yet; a popup's root gets a PHViewGroup.
class RehookRunnable implements Runnable {

    @Override
    public void run() {
        for (View root : windowRoots()) {
            if (!(root instanceof ViewGroup) || GrowingIO.isIgnored(root)) {
                continue;
            }
            ViewGroup group = (ViewGroup) root;
            // Only the first child is checked. An HViewGroup there marks the root as already
            // wrapped, and a root with no children has nothing to wrap.
            View child = group.getChildAt(0);
            if (child == null || child instanceof HViewGroup) {
                continue;
            }
            // A PopupWindow's root uses window type TYPE_APPLICATION_PANEL, which is why
            // LibraryTest sees a PHViewGroup there. The new wrapper object is not stored here.
            if (root.getLayoutParams() instanceof WindowManager.LayoutParams
                    && ((WindowManager.LayoutParams) root.getLayoutParams()).type == WindowManager.LayoutParams.TYPE_APPLICATION_PANEL) {
                new PHViewGroup(root.getContext(), group);
            } else {
                new HViewGroup(root.getContext(), group);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static List<View> windowRoots() {
        try {
            Class<?> globalClass = Class.forName("android.view.WindowManagerGlobal");
            Object global = globalClass.getMethod("getInstance").invoke(null);
            Field views = globalClass.getDeclaredField("mViews");
            views.setAccessible(true);
            return (List<View>) views.get(global);
        } catch (ReflectiveOperationException e) {
            GLog.d("GIO.HookedViewGroup", "can't read the window roots: " + e);
            return Collections.emptyList();
        }
    }
}
