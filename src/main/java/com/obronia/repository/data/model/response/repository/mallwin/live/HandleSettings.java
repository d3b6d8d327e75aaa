/*
 * Settings bound from JSON: a list of reasons, an int customizeLength and a list of span-time
 * settings.
 */
package com.obronia.repository.data.model.response.repository.mallwin.live;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class HandleSettings {
    @JSONField(name = "reasonList")
    public List<Reason> reasonList;
    @JSONField(name = "customizeLength")
    public int customizeLength;
    @JSONField(name = "spanTimeSettings")
    public List<SpanTimeSettings> spanTimeSettings;
}
