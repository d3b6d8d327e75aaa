/*
 * Holds one push record decoded from JSON. Every field is a String, createTime included, so any
 * number or time in it still has to be parsed.
 */
package com.obronia.repository.data.model.response.repository.mallwin.notice;

import com.alibaba.fastjson.annotation.JSONField;

public class PushListModel {
    @JSONField(name = "id")
    public String id;
    @JSONField(name = "type")
    public String type;
    @JSONField(name = "createTime")
    public String createTime;
    @JSONField(name = "avatar")
    public String avatar;
    @JSONField(name = "triggerId")
    public String triggerId;
    @JSONField(name = "triggerName")
    public String triggerName;
    /**
     * The field is filled only from the JSON key spelled "statue".
     */
    @JSONField(name = "statue")
    public String statue;
    @JSONField(name = "triggerType")
    public String triggerType;
    @JSONField(name = "content")
    public String content;
}
