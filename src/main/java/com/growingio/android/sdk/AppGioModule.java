/*
 * Base for modules that add loaders to a TrackerRegistry. The default registerComponents registers
 * nothing.
 */
package com.growingio.android.sdk;

import android.content.Context;

import com.growingio.android.sdk.track.modelloader.TrackerRegistry;

public abstract class AppGioModule {

    public void registerComponents(Context context, TrackerRegistry registry) {
    }
}
