/*
 * Declares an app module whose annotated config method receives a TrackConfiguration and leaves it
 * untouched.
 */
package com.growingio.android.sdk.track;

import com.growingio.android.sdk.AppGioModule;
import com.growingio.android.sdk.Tracker;
import com.growingio.sdk.annotation.GIOAppModule;
import com.growingio.sdk.annotation.GIOTracker;

@GIOAppModule
public final class GrowingAppModule extends AppGioModule {

    /**
     * The body is empty, so the configuration keeps whatever values the caller already set.
     */
    @GIOTracker(path = Tracker.class)
    public void config(TrackConfiguration trackConfiguration) {
    }

}
