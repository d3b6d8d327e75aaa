/*
 * JSON message pairing an event key string with an EventData payload under event_key and
 * event_data.
 */
package com.obronia.repository.data.model.common;

import com.alibaba.fastjson.annotation.JSONField;

public class GameMenuEvent {

    /**
     * 类型值
     */
    @JSONField(name = "event_key")
    public String event_key;

    /**
     * 值
     */
    @JSONField(name = "event_data")
    public EventData event_data;
}
