/*
 * Holds three counters, fans, follow and friend, kept as strings exactly as the JSON supplies
 * them.
 */
package com.obronia.repository.data.model.response.repository.mallwin.member;

import com.alibaba.fastjson.annotation.JSONField;

public class FollowBean{
    @JSONField(name = "fans")
    public String fans;

    @JSONField(name = "follow")
    public String follow;

    @JSONField(name = "friend")
    public String friend;
}
