// Stand-in for the debugger library module, which no part here holds: it registers nothing.
package com.growingio.android.debugger;

import android.content.Context;

import com.growingio.android.sdk.track.modelloader.TrackerRegistry;

public class DebuggerLibraryGioModule {

    public void registerComponents(Context context, TrackerRegistry registry) {
    }
}
