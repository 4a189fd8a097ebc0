/*
 * On every global layout of the tree it observes, reports GLOBAL_LAYOUT and then queues the view's
 * hookTask on the main looper. Removing any pending copy first keeps at most one queued across a
 * burst of layouts.
 */
package com.growingio.android.sdk.collection;

import android.view.ViewTreeObserver;

import com.growingio.android.sdk.utils.Scheduler;

class GlobalLayoutListener extends WindowReport implements ViewTreeObserver.OnGlobalLayoutListener {

    GlobalLayoutListener(HViewGroup view) {
        super(view, MessageProcessor.Message.GLOBAL_LAYOUT);
    }

    @Override
    public void onGlobalLayout() {
        run();
        Scheduler.removeCallbacks(view.hookTask);
        Scheduler.post(view.hookTask);
    }
}
