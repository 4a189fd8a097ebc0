/*
 * Holds a batch of events, each one a map of field names to values. JsonDataFetcher keeps the list
 * order in its JSON array.
 */
package com.growingio.android.sdk.track.middleware.format;

import java.util.List;
import java.util.Map;

public class EventFormatData {
    private final List<Map<String, Object>> events;

    public EventFormatData(List<Map<String, Object>> events) {
        this.events = events;
    }

    public List<Map<String, Object>> getEvents() {
        return events;
    }
}
