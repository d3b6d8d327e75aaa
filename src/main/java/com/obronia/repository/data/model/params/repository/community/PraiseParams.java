/*
 * Like or unlike request for an article, with an optional reply id.
 */
package com.obronia.repository.data.model.params.repository.community;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 点赞参数
 */
public class PraiseParams {
    @JSONField(name = "articleId")
    public int articleId;
    @JSONField(name = "actionType")
    public int actionType;// 2点赞  4取消点赞
    @JSONField(name = "replyId")
    public int replyId;

    /**
     * The two-argument form leaves replyId at 0; the three-argument form also sets it.
     */
    public PraiseParams(int articleId, int actionType) {
        this.articleId = articleId;
        this.actionType = actionType;
    }

    public PraiseParams(int articleId, int actionType, int replyId) {
        this.articleId = articleId;
        this.actionType = actionType;
        this.replyId = replyId;
    }
}
