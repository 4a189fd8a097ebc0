/*
 * Empty marker class whose Index annotation records the JSON library module's class name.
 */
package com.growingio.sdk.annotation.compiler;

@Index(
    modules = "com.growingio.android.json.JsonLibraryModule"
)
public class GioIndexer_GIOLibraryModule_com_growingio_android_json_JsonLibraryModule {
}
