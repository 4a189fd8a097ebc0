package com.growingio.android.sdk.collection;

// A window's own hook task runs the same pass as the rehook.
class HookRunnable extends RehookRunnable {

    HookRunnable(HViewGroup view) {
    }
}
