/*
 * WindowReport that sends DELAYED_TOUCH_UP for its hooked view each time it runs.
 */
package com.growingio.android.sdk.collection;

class DelayedTouchUpTask extends WindowReport {

    DelayedTouchUpTask(HViewGroup view) {
        super(view, MessageProcessor.Message.DELAYED_TOUCH_UP);
    }
}
