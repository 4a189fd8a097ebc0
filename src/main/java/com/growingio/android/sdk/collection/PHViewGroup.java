/*
 * Hooks popup windows like its base class, then, after the base detach cleanup, posts a
 * PostDetachTask to run later on this view.
 */
package com.growingio.android.sdk.collection;

import android.content.Context;
import android.view.ViewGroup;

/**
 * 对于Popup的Hook.
 */
public class PHViewGroup extends HViewGroup {

    PHViewGroup(Context context, ViewGroup viewToHook) {
        super(context, viewToHook);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

         post(new PostDetachTask(this));
    }

}
