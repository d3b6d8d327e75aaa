/*
 * Generic pair of an event name and an optional payload, which fastjson reads and writes under the
 * keys event and data.
 */
package com.obronia.liveevent.data;

import com.alibaba.fastjson.annotation.JSONField;

public class EventWrapper<T> {

    @JSONField(name = "event")
    public String event;

    @JSONField(name = "data")
    public T data;


    public EventWrapper(String event) {
        this.event = event;
        this.data = null;
    }

    public EventWrapper(String event, T data) {
        this.event = event;
        this.data = data;
    }

}
