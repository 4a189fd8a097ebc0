/*
 * Sends an EventRequest as an HTTP POST through one OkHttpClient shared by every fetcher and
 * reduces the reply to its status code. fetch runs the call synchronously, blocking the calling
 * thread until the response or an I/O failure arrives.
 */
package com.growingio.android.okhttp3;

import com.growingio.android.sdk.track.http.EventRequest;
import com.growingio.android.sdk.track.http.EventResponse;
import com.growingio.android.sdk.track.modelloader.DataFetcher;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class OkHttpDataFetcher implements DataFetcher<EventResponse> {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    private final EventRequest request;

    public OkHttpDataFetcher(EventRequest request) {
        this.request = request;
    }

    @Override
    public EventResponse fetch() {
        Request post = new Request.Builder().url(request.getUrl()).post(RequestBody.create(request.getBody(), JSON)).build();
        // try-with-resources closes the response, which releases its connection. Only the status
        // code is read; the body is discarded.
        try (Response response = CLIENT.newCall(post).execute()) {
            return new EventResponse(response.code());
        } catch (IOException e) {
            return new EventResponse(0);
        }
    }
}
