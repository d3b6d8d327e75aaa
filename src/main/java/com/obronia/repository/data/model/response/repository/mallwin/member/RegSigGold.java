/*
 * Holds four plain JSON fields, times, gold, isShow and day, with gold stored as a long.
 */
package com.obronia.repository.data.model.response.repository.mallwin.member;

import com.alibaba.fastjson.annotation.JSONField;

public class RegSigGold {
    @JSONField(name = "times")
    public int times;

    @JSONField(name = "gold")
    public long gold;

    @JSONField(name = "isShow")
    public boolean isShow;

    @JSONField(name = "day")
    public int day;

}
