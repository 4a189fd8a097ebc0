/*
 * Adapts EventRequest to EventResponse for the registry. buildLoadData wraps the request in a new
 * OkHttpDataFetcher without sending anything, so the request goes out only when the caller invokes
 * fetch. Factory returns a fresh, stateless loader on every build.
 */
package com.growingio.android.okhttp3;

import com.growingio.android.sdk.track.http.EventRequest;
import com.growingio.android.sdk.track.http.EventResponse;
import com.growingio.android.sdk.track.modelloader.ModelLoader;
import com.growingio.android.sdk.track.modelloader.ModelLoaderFactory;

public class OkHttpDataLoader implements ModelLoader<EventRequest, EventResponse> {

    @Override
    public LoadData<EventResponse> buildLoadData(EventRequest model) {
        return new LoadData<>(new OkHttpDataFetcher(model));
    }

    public static class Factory implements ModelLoaderFactory<EventRequest, EventResponse> {

        @Override
        public ModelLoader<EventRequest, EventResponse> build() {
            return new OkHttpDataLoader();
        }
    }
}
