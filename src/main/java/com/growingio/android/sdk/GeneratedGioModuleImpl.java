/*
 * Collects four library modules and one app module so that a single registerComponents call fills
 * a shared TrackerRegistry with all their components. The constructor only logs the library
 * modules and creates the app module. Each registration call builds the library modules anew and
 * runs them in a fixed order, with the app module last.
 */
package com.growingio.android.sdk;

import android.content.Context;
import android.util.Log;

import com.growingio.android.sdk.track.GrowingAppModule;
import com.growingio.android.sdk.track.modelloader.TrackerRegistry;

final class GeneratedGioModuleImpl extends GeneratedGioModule {

  private final GrowingAppModule appModule;

  public GeneratedGioModuleImpl(Context context) {
    // The debug lines only name the modules; the modules themselves are created later, in
    // registerComponents.
    Log.d("GIO", "Discovered GIOModule from annotation: com.growingio.android.debugger.DebuggerLibraryGioModule");
    Log.d("GIO", "Discovered GIOModule from annotation: com.growingio.android.okhttp3.OkhttpLibraryGioModule");
    Log.d("GIO", "Discovered GIOModule from annotation: com.growingio.android.json.JsonLibraryModule");
    Log.d("GIO", "Discovered GIOModule from annotation: com.growingio.android.database.DatabaseLibraryModule");
    // The app module is built once and kept, so every registerComponents call reuses the same
    // instance.
    appModule = new GrowingAppModule();
  }

  @Override
  public void registerComponents(Context context, TrackerRegistry registry) {
    new com.growingio.android.debugger.DebuggerLibraryGioModule().registerComponents(context, registry);
    new com.growingio.android.okhttp3.OkhttpLibraryGioModule().registerComponents(context, registry);
    new com.growingio.android.json.JsonLibraryModule().registerComponents(context, registry);
    new com.growingio.android.database.DatabaseLibraryModule().registerComponents(context, registry);
    // Runs after the four library modules, so its registrations reach the registry last.
    appModule.registerComponents(context, registry);
  }
}
