/*
 * Query for an article's comments, with an optional ordering.
 */
package com.obronia.repository.data.model.params.repository.community;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 评论请求参数
 */
public class ReplyParams {

    @JSONField(name = "articleId")
    public int articleId;
    @JSONField(name = "orderBy")
    public int orderBy;

    public ReplyParams(int articleId, int orderBy) {
        this.articleId = articleId;
        this.orderBy = orderBy;
    }

    /**
     * Leaves orderBy at 0; because the field is a primitive int, it is still serialized as 0
     * rather than left out.
     */
    public ReplyParams(int articleId) {
        this.articleId = articleId;
    }
}
