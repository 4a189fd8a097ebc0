/*
 * Owns one TrackerRegistry per instance and, while being constructed, lets GeneratedGioModuleImpl
 * register into it before getRegistry can hand it out.
 */
package com.growingio.android.sdk;

import android.content.Context;

import com.growingio.android.sdk.track.modelloader.TrackerRegistry;

public class Tracker {
    private final TrackerRegistry registry = new TrackerRegistry();

    public Tracker(Context context) {
        new GeneratedGioModuleImpl(context).registerComponents(context, registry);
    }

    public TrackerRegistry getRegistry() {
        return registry;
    }
}
