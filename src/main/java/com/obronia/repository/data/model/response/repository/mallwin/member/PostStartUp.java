/*
 * Carries a single uuid string from the JSON response.
 */
package com.obronia.repository.data.model.response.repository.mallwin.member;

import com.alibaba.fastjson.annotation.JSONField;

public class PostStartUp {
    @JSONField(name = "uuid")
    public String uuid;

}
