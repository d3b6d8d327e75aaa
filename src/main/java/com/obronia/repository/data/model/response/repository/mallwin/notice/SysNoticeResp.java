/*
 * Holds one top push notice, either decoded from JSON or built with all seven values through the
 * full constructor.
 */
package com.obronia.repository.data.model.response.repository.mallwin.notice;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * @function: 顶部推送提醒数据
 */

public class SysNoticeResp {
    @JSONField(name = "id")
    public int id;
    @JSONField(name = "noticeType")
    public int noticeType;
    @JSONField(name = "title")
    public String title;
    @JSONField(name = "template")
    public String template;
    @JSONField(name = "payload")
    public String payload;
    @JSONField(name = "actionPath")
    public String actionPath;
    @JSONField(name = "pushTime")
    public long pushTime;

    public SysNoticeResp() {
    }

    /**
     * Copies each argument into the field of the same name, in field order; swapping two int or
     * two String arguments still compiles but puts values in the wrong fields.
     */
    public SysNoticeResp(int id, int noticeType, String title, String template, String payload, String actionPath, long pushTime) {
        this.id = id;
        this.noticeType = noticeType;
        this.title = title;
        this.template = template;
        this.payload = payload;
        this.actionPath = actionPath;
        this.pushTime = pushTime;
    }
}
