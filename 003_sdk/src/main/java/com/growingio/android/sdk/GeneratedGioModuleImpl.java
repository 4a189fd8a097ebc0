package com.growingio.android.sdk;

import android.content.Context;
import android.util.Log;

import com.growingio.android.debugger.DebuggerLibraryGioModule;
import com.growingio.android.okhttp3.OkhttpLibraryGioModule;
import com.growingio.android.sdk.track.GrowingAppModule;
import com.growingio.android.sdk.track.modelloader.TrackerRegistry;

final class GeneratedGioModuleImpl extends GeneratedGioModule {

    private final GrowingAppModule appModule;

    public GeneratedGioModuleImpl(Context context) {
        Log.d("GIO", "Discovered GIOModule from annotation: com.growingio.android.debugger.DebuggerLibraryGioModule");
        Log.d("GIO", "Discovered GIOModule from annotation: com.growingio.android.okhttp3.OkhttpLibraryGioModule");
        appModule = new GrowingAppModule();
    }

    @Override
    public void registerComponents(Context context, TrackerRegistry registry) {
        new DebuggerLibraryGioModule().registerComponents(context, registry);
        new OkhttpLibraryGioModule().registerComponents(context, registry);
        appModule.registerComponents(context, registry);
    }
}
