/*
 * Immutable pair of a target URL and body bytes, which OkHttpDataFetcher posts with a JSON content
 * type.
 */
package com.growingio.android.sdk.track.http;

public class EventRequest {
    private final String url;
    private final byte[] body;

    public EventRequest(String url, byte[] body) {
        this.url = url;
        this.body = body;
    }

    public String getUrl() {
        return url;
    }

    public byte[] getBody() {
        return body;
    }
}
