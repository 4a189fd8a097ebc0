/*
 * Runnable that hands its one fixed message, with the hooked view as the window, to the processor
 * stored on that view. Subclasses only choose the message.
 */
package com.growingio.android.sdk.collection;

class WindowReport implements Runnable {
    final HViewGroup view;
    private final MessageProcessor.Message message;

    WindowReport(HViewGroup view, MessageProcessor.Message message) {
        this.view = view;
        this.message = message;
    }

    @Override
    public void run() {
        view.messageProcessor.process(message, view);
    }
}
