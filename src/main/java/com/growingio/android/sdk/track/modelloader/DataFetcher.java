/*
 * Produces one result on demand. fetch is where the work, such as formatting or an HTTP call,
 * actually happens.
 */
package com.growingio.android.sdk.track.modelloader;

public interface DataFetcher<Data> {
    Data fetch();
}
