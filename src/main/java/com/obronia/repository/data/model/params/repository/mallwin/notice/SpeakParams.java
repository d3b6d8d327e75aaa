/*
 * Request body for sending content to a recipient given by a numeric ID.
 */
package com.obronia.repository.data.model.params.repository.mallwin.notice;

import com.alibaba.fastjson.annotation.JSONField;

public class SpeakParams {

    /** 米加用户ID */
    @JSONField(name = "recId")
    public long recId;

    /** 发送内容 */
    @JSONField(name = "content")
    public String content;

    /**
     * recId arrives as a string and is parsed to long. Null or non-numeric text throws
     * NumberFormatException.
     */
    public SpeakParams(String recId, String content) {
        this.recId = Long.valueOf(recId);
        this.content = content;
    }
}
