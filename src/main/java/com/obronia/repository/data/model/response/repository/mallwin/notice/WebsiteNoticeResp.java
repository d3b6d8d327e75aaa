/*
 * Holds one central announcement decoded from JSON: id, title, cover, content, pushTime and
 * actionPath.
 */
package com.obronia.repository.data.model.response.repository.mallwin.notice;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * @function: 中心公告对象
 */

public class WebsiteNoticeResp {
    @JSONField(name = "id")
    public int id;
    @JSONField(name = "title")
    public String title;
    @JSONField(name = "cover")
    public String cover;
    @JSONField(name = "content")
    public String content;
    @JSONField(name = "pushTime")
    public long pushTime;
    @JSONField(name = "actionPath")
    public String actionPath;
}
