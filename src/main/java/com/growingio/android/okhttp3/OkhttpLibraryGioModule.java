/*
 * Registers OkHttpDataLoader.Factory under the EventRequest to EventResponse pair, so
 * getModelLoader for that pair yields loaders that post over OkHttp. The context is unused.
 */
package com.growingio.android.okhttp3;

import android.content.Context;

import com.growingio.android.sdk.track.http.EventRequest;
import com.growingio.android.sdk.track.http.EventResponse;
import com.growingio.android.sdk.track.modelloader.TrackerRegistry;

public class OkhttpLibraryGioModule {

    public void registerComponents(Context context, TrackerRegistry registry) {
        registry.register(EventRequest.class, EventResponse.class, new OkHttpDataLoader.Factory());
    }
}
