/*
 * Package-private abstract subclass of AppGioModule that adds no members or behaviour.
 */
package com.growingio.android.sdk;

abstract class GeneratedGioModule extends AppGioModule {
}
