/*
 * Turns a model into a LoadData whose fetcher yields the data. Building does no work until the
 * fetcher is called.
 */
package com.growingio.android.sdk.track.modelloader;

public interface ModelLoader<Model, Data> {

    LoadData<Data> buildLoadData(Model model);

    class LoadData<Data> {
        public final DataFetcher<Data> fetcher;

        public LoadData(DataFetcher<Data> fetcher) {
            this.fetcher = fetcher;
        }
    }
}
