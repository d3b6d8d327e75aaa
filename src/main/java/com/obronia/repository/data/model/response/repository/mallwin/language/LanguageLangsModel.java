/*
 * Pairs a langCode with a name string, both bound from JSON.
 */
package com.obronia.repository.data.model.response.repository.mallwin.language;

import com.alibaba.fastjson.annotation.JSONField;

public class LanguageLangsModel {

    @JSONField(name = "langCode")
    public String langCode;
    @JSONField(name = "name")
    public String name;
}
