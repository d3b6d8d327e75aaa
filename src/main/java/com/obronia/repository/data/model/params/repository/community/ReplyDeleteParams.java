/*
 * Request to delete one comment, identified only by its int replyId.
 */
package com.obronia.repository.data.model.params.repository.community;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 评论删除
 */
public class ReplyDeleteParams {
    @JSONField(name = "replyId")
    public int replyId;

    public ReplyDeleteParams(int replyId) {
        this.replyId = replyId;
    }
}
