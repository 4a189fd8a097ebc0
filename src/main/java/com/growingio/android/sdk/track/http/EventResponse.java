package com.growingio.android.sdk.track.http;

// The server's status code, or 0 when it could not be reached.
public class EventResponse {
    private final int statusCode;

    public EventResponse(int statusCode) {
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public boolean isSucceeded() {
        return statusCode >= 200 && statusCode < 300;
    }
}
