/*
 * Holds one push message decoded from JSON: its content, creation time and type, all as strings.
 */
package com.obronia.repository.data.model.response.repository.mallwin.notice;

import com.alibaba.fastjson.annotation.JSONField;

public class PushModel {

    @JSONField(name = "content")
    public String content;
    @JSONField(name = "createTime")
    public String createTime;
    @JSONField(name = "type")
    public String type;
}
