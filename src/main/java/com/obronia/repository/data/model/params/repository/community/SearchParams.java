/*
 * Search request that sends the caller's keywords string unchanged under the key keywords.
 */
package com.obronia.repository.data.model.params.repository.community;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 搜索参数
 */
public class SearchParams {


    @JSONField(name = "keywords")
    public String keywords;

    public SearchParams(String keywords) {
        this.keywords = keywords;
    }
}
