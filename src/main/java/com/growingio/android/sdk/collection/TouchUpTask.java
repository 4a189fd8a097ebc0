/*
 * WindowReport that sends TOUCH_UP for its hooked view each time it runs.
 */
package com.growingio.android.sdk.collection;

class TouchUpTask extends WindowReport {

    TouchUpTask(HViewGroup view) {
        super(view, MessageProcessor.Message.TOUCH_UP);
    }
}
