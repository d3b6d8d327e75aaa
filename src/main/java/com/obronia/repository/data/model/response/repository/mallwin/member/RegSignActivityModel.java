/*
 * Serializable activity record parsed from JSON. It holds an id, a title, two copy text fields,
 * start and end times as longs, and a string map.
 */
package com.obronia.repository.data.model.response.repository.mallwin.member;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.Map;

public class RegSignActivityModel implements Serializable {
    @JSONField(name = "id")
    public int id;

    @JSONField(name = "title")
    public String title;

    @JSONField(name = "copywritings")
    public String copywritings;

    @JSONField(name = "copywritingsV2")
    public String copywritingsV2;

    @JSONField(name = "startTime")
    public long startTime;

    @JSONField(name = "endTime")
    public long endTime;


    /**
     * Nothing here checks the keys or values, and a missing payload key leaves the map null.
     */
    @JSONField(name = "payload")
    public Map<String, String> payload;

}
