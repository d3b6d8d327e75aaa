/*
 * Holds one notice entry filled by fastjson by JSON key; the key here is nickName, while the other
 * models in this package read nickname.
 */
package com.obronia.repository.data.model.response.repository.community.article;

import com.alibaba.fastjson.annotation.JSONField;

public class NoticeItemModel {

    @JSONField(name = "authorContent")
    public String authorContent;
    @JSONField(name = "authorName")
    public String authorName;
    @JSONField(name = "authorType")
    public int authorType;
    @JSONField(name = "content")
    public String content;
    @JSONField(name = "contentType")
    public int contentType;
    @JSONField(name = "nickName")
    public String nickName;
    @JSONField(name = "time")
    public String time;
    @JSONField(name = "triggerType")
    public int triggerType;
}
