/*
 * Serializable activity record parsed from JSON. Its text fields, including buttons and icons,
 * stay raw strings, so any inner structure they carry is left to callers. Start and end times are
 * longs, and times is an int.
 */
package com.obronia.repository.data.model.response.repository.mallwin.member;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class RegisterActivityModel implements Serializable {

    @JSONField(name = "id")
    public int id;
    @JSONField(name = "copywritings")
    public String copywritings;
    @JSONField(name = "prompt")
    public String prompt;
    @JSONField(name = "buttons")
    public String buttons;
    @JSONField(name = "startTime")
    public long startTime;
    @JSONField(name = "endTime")
    public long endTime;
    @JSONField(name = "other")
    public String other;
    @JSONField(name = "times")
    public int times;
    @JSONField(name = "icons")
    public String icons;

}
