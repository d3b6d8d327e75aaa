/*
 * Join request serialized by fastjson as a single familyId key, set through the constructor.
 */
package com.obronia.repository.data.model.params.repository.mallwin.family;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 加入公会请求参数
 */
public class FamilyJoinApplyParams {

    @JSONField(name = "familyId")
    public String familyId;

    public FamilyJoinApplyParams(String familyId) {
        this.familyId = familyId;
    }
}
