package com.obronia.im.data.model.im.chat;

import com.alibaba.fastjson.annotation.JSONField;

/*"time":59*/
public class SchedulingEndTips {
    /**
     * 倒计时秒数(-1:本次排期无结束时间)
     */
    @JSONField(name = "time")
    public int time;
}
