/*
 * Turns event data into byte arrays by wrapping each EventFormatData model in a new
 * JsonDataFetcher inside LoadData; the nested Factory supplies loaders, and no state is shared
 * between calls.
 */
package com.growingio.android.json;

import com.growingio.android.sdk.track.middleware.format.EventByteArray;
import com.growingio.android.sdk.track.middleware.format.EventFormatData;
import com.growingio.android.sdk.track.modelloader.ModelLoader;
import com.growingio.android.sdk.track.modelloader.ModelLoaderFactory;

/**
 * 将事件数据交给 JsonDataFetcher 转换为 EventByteArray 的 ModelLoader
 */
public class JsonDataLoader implements ModelLoader<EventFormatData, EventByteArray> {

    @Override
    public LoadData<EventByteArray> buildLoadData(EventFormatData model) {
        // Each call gets its own fetcher bound to that model, so none is reused.
        return new LoadData<>(new JsonDataFetcher(model));
    }

    public static class Factory implements ModelLoaderFactory<EventFormatData, EventByteArray> {

        @Override
        public ModelLoader<EventFormatData, EventByteArray> build() {
            // The loader has no fields, so any instance serves any model.
            return new JsonDataLoader();
        }
    }
}
