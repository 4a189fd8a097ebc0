/*
 * Process-wide on/off switch held in one instance and on by default. LibraryTest shows that
 * touches report nothing while it is off.
 */
package com.growingio.android.sdk.collection;

public class GConfig {
    private static final GConfig INSTANCE = new GConfig();
    private boolean enabled = true;

    public static GConfig getInstance() {
        return INSTANCE;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
