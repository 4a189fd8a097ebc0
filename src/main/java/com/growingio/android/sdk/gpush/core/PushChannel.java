/*
 * Push channels. A constant's name is spliced into the metadata keys that BasePushRegister reads.
 */
package com.growingio.android.sdk.gpush.core;

public enum PushChannel {
    MEIZU
}
