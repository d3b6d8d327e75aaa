/*
 * Holds two string values bound from the JSON keys lang_key1 and lang_key2.
 */
package com.obronia.repository.data.model.response.repository.mallwin.language;

import com.alibaba.fastjson.annotation.JSONField;

public class LanguageLangCodeModel {

    @JSONField(name = "lang_key1")
    public String langKey1;
    @JSONField(name = "lang_key2")
    public String langKey2;
}
