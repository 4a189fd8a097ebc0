/*
 * WindowReport that sends POPUP_DETACHED for its hooked view each time it runs.
 */
package com.growingio.android.sdk.collection;

class PostDetachTask extends WindowReport {

    PostDetachTask(HViewGroup view) {
        super(view, MessageProcessor.Message.POPUP_DETACHED);
    }
}
