/*
 * Favorite-action request for one article; actionType 2 adds it to favorites and 4 removes it, as
 * given by the caller.
 */
package com.obronia.repository.data.model.params.repository.community;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 收藏参数
 */
public class CollectionParams {
    @JSONField(name = "articleId")
    public int articleId;
    @JSONField(name = "actionType")
    public int actionType;// 2收藏  4取消收藏

    public CollectionParams(int articleId, int actionType) {
        this.articleId = articleId;
        this.actionType = actionType;
    }
}
