/*
 * Payload for a game menu event, built from either a user ID or a hide flag; the other field stays
 * null or 0.
 */
package com.obronia.repository.data.model.common;

import com.alibaba.fastjson.annotation.JSONField;

public class EventData {

    /**
     * 用户ID
     */
    @JSONField(name = "userid")
    public String userid;

    /**
     * 是否隐藏
     */
    @JSONField(name = "hide")
    public int hide;

    public EventData(String userid) {
        this.userid = userid;
    }

    public EventData(int hide) {
        this.hide = hide;
    }


}
