/*
 * Maps a pair of model and data classes to the factory that makes loaders between them.
 */
package com.growingio.android.sdk.track.modelloader;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// A later registration for the same model/data pair replaces the earlier one.
public class TrackerRegistry {

    /**
     * Keys are two-element lists, which compare by their elements, so a new Arrays.asList of the
     * same two classes finds the stored entry.
     */
    private final Map<List<Class<?>>, ModelLoaderFactory<?, ?>> factories = new HashMap<>();

    public <Model, Data> void register(Class<Model> modelClass, Class<Data> dataClass, ModelLoaderFactory<Model, Data> factory) {
        factories.put(Arrays.asList(modelClass, dataClass), factory);
    }

    /**
     * Builds a new loader on every call, or returns null when no factory is registered for the
     * pair. The unchecked cast relies on register storing each factory only under its own Model
     * and Data classes.
     */
    @SuppressWarnings("unchecked")
    public <Model, Data> ModelLoader<Model, Data> getModelLoader(Class<Model> modelClass, Class<Data> dataClass) {
        ModelLoaderFactory<Model, Data> factory = (ModelLoaderFactory<Model, Data>) factories.get(Arrays.asList(modelClass, dataClass));
        return factory == null ? null : factory.build();
    }
}
