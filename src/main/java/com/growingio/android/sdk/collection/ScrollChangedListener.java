/*
 * Reports SCROLL_CHANGED for its hooked view on every scroll change in the view tree it is
 * registered with.
 */
package com.growingio.android.sdk.collection;

import android.view.ViewTreeObserver;

class ScrollChangedListener extends WindowReport implements ViewTreeObserver.OnScrollChangedListener {

    ScrollChangedListener(HViewGroup view) {
        super(view, MessageProcessor.Message.SCROLL_CHANGED);
    }

    @Override
    public void onScrollChanged() {
        run();
    }
}
