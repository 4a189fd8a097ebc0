/*
 * Declares no fields or methods, so instances carry no state.
 */
package com.growingio.android.sdk.track;

public class TrackConfiguration {
}
