package com.obronia.im.data.model.im.chat;

import com.alibaba.fastjson.annotation.JSONField;

/*"startTime":1541661600,"endTime":1541947200*/
public class SchedulingStartTips {

    /**
     * 排期展示开始时间(时间戳秒)
     */
    @JSONField(name = "startTime")
    public long startTime;

    /**
     * 排期展示结束时间(时间戳秒)
     */
    @JSONField(name = "endTime")
    public long endTime;
}
