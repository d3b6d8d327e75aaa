/*
 * Holds three boolean settings decoded from JSON under the keys "chat", "webSite" and "appPush".
 */
package com.obronia.repository.data.model.response.repository.mallwin.notice;

import com.alibaba.fastjson.annotation.JSONField;

public class RemindModel {
    @JSONField(name = "chat")
    public boolean chat;
    @JSONField(name = "webSite")
    public boolean webSite;
    @JSONField(name = "appPush")
    public boolean appPush;
}
