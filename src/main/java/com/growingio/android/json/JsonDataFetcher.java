/*
 * Turns a batch of event maps into the bytes of one JSON array. fetch wraps the list in a
 * JSONArray, serialises it and encodes the text as UTF-8, so two maps become
 * [{"eventType":"VISIT"},{"eventType":"CLICK"}]. Nothing is formatted until fetch is called.
 */
package com.growingio.android.json;

import com.growingio.android.sdk.track.middleware.format.EventByteArray;
import com.growingio.android.sdk.track.middleware.format.EventFormatData;
import com.growingio.android.sdk.track.modelloader.DataFetcher;

import org.json.JSONArray;

import java.nio.charset.StandardCharsets;

public class JsonDataFetcher implements DataFetcher<EventByteArray> {
    private final EventFormatData eventData;

    public JsonDataFetcher(EventFormatData eventData) {
        this.eventData = eventData;
    }

    @Override
    public EventByteArray fetch() {
        String json = new JSONArray(eventData.getEvents()).toString();
        return new EventByteArray(json.getBytes(StandardCharsets.UTF_8));
    }
}
