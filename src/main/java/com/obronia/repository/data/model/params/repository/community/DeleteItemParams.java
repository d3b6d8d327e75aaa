/*
 * Delete request naming a single article by its int id under the key articleId.
 */
package com.obronia.repository.data.model.params.repository.community;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 删除参数
 */
public class DeleteItemParams {
    @JSONField(name = "articleId")
    public int articleId;

    public DeleteItemParams(int articleId) {
        this.articleId = articleId;
    }
}
