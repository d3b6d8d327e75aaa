/*
 * Search request with one keywords string, passed through unchanged, null included.
 */
package com.obronia.repository.data.model.params.repository.mallwin.member;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 搜索
 */

public class SearchParams {
    @JSONField(name = "keywords")
    public String keywords;


    public SearchParams(String keywords) {
        this.keywords = keywords;
    }
}
