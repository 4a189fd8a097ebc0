/*
 * Wraps an encoded request body. JsonDataFetcher fills it with the UTF-8 bytes of a JSON array.
 */
package com.growingio.android.sdk.track.middleware.format;

public class EventByteArray {
    private final byte[] bodyData;

    public EventByteArray(byte[] bodyData) {
        this.bodyData = bodyData;
    }

    public byte[] getBodyData() {
        return bodyData;
    }
}
