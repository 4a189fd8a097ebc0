/*
 * Creates ModelLoaders. TrackerRegistry calls build on every lookup.
 */
package com.growingio.android.sdk.track.modelloader;

public interface ModelLoaderFactory<Model, Data> {
    ModelLoader<Model, Data> build();
}
