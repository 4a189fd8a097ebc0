// Stand-in for the database library module, which no part here holds: it registers nothing.
package com.growingio.android.database;

import android.content.Context;

import com.growingio.android.sdk.track.modelloader.TrackerRegistry;

public class DatabaseLibraryModule {

    public void registerComponents(Context context, TrackerRegistry registry) {
    }
}
