/*
 * Empty class whose annotation records one module class name as a string.
 */
package com.growingio.sdk.annotation.compiler;

@Index(modules = {"com.growingio.android.okhttp3.OkhttpLibraryGioModule"})
public class GioIndexer_GIOLibraryModule_com_growingio_android_okhttp3_OkhttpLibraryGioModule {
}
