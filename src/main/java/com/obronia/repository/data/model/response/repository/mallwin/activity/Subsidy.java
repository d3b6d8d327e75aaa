/*
 * Maps a subsidy record. Every numeric field starts at 0, so a key missing from the JSON reads as
 * 0 rather than failing.
 */
package com.obronia.repository.data.model.response.repository.mallwin.activity;

import com.alibaba.fastjson.annotation.JSONField;

public class Subsidy {

    @JSONField(name = "memberId")
    public long memberId = 0;

    @JSONField(name = "times")
    public int times = 0;

    @JSONField(name = "timesTotal")
    public int timesTotal = 0;

    @JSONField(name = "gold")
    public long gold = 0;

    @JSONField(name = "expirationTime")
    public long expirationTime = 0;

}
