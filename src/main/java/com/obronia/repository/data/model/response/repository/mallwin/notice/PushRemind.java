/*
 * Holds two int values decoded from JSON under the keys "website" and "message".
 */
package com.obronia.repository.data.model.response.repository.mallwin.notice;

import com.alibaba.fastjson.annotation.JSONField;

public class PushRemind {

    @JSONField(name = "website")
    public int website;
    @JSONField(name = "message")
    public int message;
}
