/*
 * Registers JsonDataLoader.Factory in a TrackerRegistry under the EventFormatData to
 * EventByteArray pair, which is the lookup Example uses to format events. The context is not used.
 */
package com.growingio.android.json;

import android.content.Context;

import com.growingio.android.sdk.track.middleware.format.EventByteArray;
import com.growingio.android.sdk.track.middleware.format.EventFormatData;
import com.growingio.android.sdk.track.modelloader.TrackerRegistry;

public class JsonLibraryModule {

    public void registerComponents(Context context, TrackerRegistry registry) {
        registry.register(EventFormatData.class, EventByteArray.class, new JsonDataLoader.Factory());
    }
}
