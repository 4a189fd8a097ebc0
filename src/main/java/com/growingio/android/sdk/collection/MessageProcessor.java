/*
 * Fans window messages out to listeners held in a singleton. Listeners are called in the order
 * they were added and are never removed. The copy-on-write list lets a listener be added during
 * process; a listener added that way is first called for the next message.
 */
package com.growingio.android.sdk.collection;

import android.view.View;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class MessageProcessor {
    private static final MessageProcessor INSTANCE = new MessageProcessor();
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();

    public enum Message { TOUCH_UP, DELAYED_TOUCH_UP, GLOBAL_LAYOUT, SCROLL_CHANGED, POPUP_DETACHED }

    public interface Listener {
        void onMessage(Message message, View window);
    }

    public static MessageProcessor getInstance() {
        return INSTANCE;
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    void process(Message message, View window) {
        for (Listener listener : listeners) {
            listener.onMessage(message, window);
        }
    }
}
