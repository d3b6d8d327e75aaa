/*
 * Carries a response code and a url, both as text.
 */
package com.obronia.repository.data.model.response.repository.mallwin.game;

import com.alibaba.fastjson.annotation.JSONField;

public class PreGameUrlModel {
    @JSONField(name = "code")
    public String code;
    @JSONField(name = "url")
    public String url;
}
