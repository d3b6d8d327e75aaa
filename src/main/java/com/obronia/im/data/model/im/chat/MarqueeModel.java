/*
 * Holds a marquee notice's content, id and times.
 */
package com.obronia.im.data.model.im.chat;

import com.alibaba.fastjson.annotation.JSONField;

public class MarqueeModel {
    @JSONField(name = "content")
    public String content;
    @JSONField(name = "expTime")
    public long expTime;
    @JSONField(name = "noticeId")
    public String noticeId;
    @JSONField(name = "topTime")
    public long topTime;

    /**
     * Returns the seconds left until expTime, treating expTime as epoch seconds. For example,
     * expTime 1000 at 990500 ms now gives 1000 - 990 = 10. After expiry the result is negative.
     */
    public long getCountDownTime(){
        return expTime - System.currentTimeMillis()/1000;
    }
}
