/*
 * Request for setting the app language, holding one langCode string stored as given.
 */
package com.obronia.repository.data.model.params.repository.mallwin.member;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 设置多语言
 */

public class LanguageParams {

    @JSONField(name = "langCode")
    public String langCode;

    public LanguageParams(String langCode) {
        this.langCode = langCode;
    }
}
