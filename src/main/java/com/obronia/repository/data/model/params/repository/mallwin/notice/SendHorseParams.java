/*
 * Request body carrying a room code and a content string, sent as roomCode and content.
 */
package com.obronia.repository.data.model.params.repository.mallwin.notice;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 发送贺电请求参数
 */
public class SendHorseParams {
    @JSONField(name = "roomCode")
    public long roomCode;

    /** 分享的图片ID */
    @JSONField(name = "content")
    public String content;

    public SendHorseParams(long roomCode, String content) {
        this.roomCode = roomCode;
        this.content = content;
    }
}
