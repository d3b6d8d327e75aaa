/*
 * Request body for creating, changing or removing a notice, carrying an optional notice ID, a room
 * number, the text and an enable flag.
 */
package com.obronia.repository.data.model.params.repository.mallwin.notice;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 操作快讯/房间公告参数
 */

public class OperatorNoticeParams {
    /**
     * 快讯ID（修改/删除快讯时必传）
     */
    @JSONField(name = "liveId")
    public Integer liveId;

    /**
     * 标识ID（传递房间号）
     */
    @JSONField(name = "roomCode")
    public Integer roomCode;

    /**
     * 内容
     */
    @JSONField(name = "content")
    public String content;

    /**
     * 1=启用，2=禁用
     */
    @JSONField(name = "isTop")
    public int isTop;

    /**
     * liveId and roomCode are boxed, so callers may pass null for either. isTop is primitive and
     * always holds a value, 0 if the caller passes 0.
     */
    public OperatorNoticeParams(Integer liveId, Integer roomCode, String content, int isTop) {
        this.liveId = liveId;
        this.roomCode = roomCode;
        this.content = content;
        this.isTop = isTop;
    }
}
