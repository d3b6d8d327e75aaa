/*
 * Profile update request pairing an Integer type code with a string value; fastjson omits a null
 * type by default.
 */
package com.obronia.repository.data.model.params.repository.mallwin.member;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 修改个人信息
 */
public class UpdateOneSelfInfoParams {
    @JSONField(name = "type")
    public Integer type;

    @JSONField(name = "value")
    public String value;


    public UpdateOneSelfInfoParams(Integer type, String value) {
        this.type = type;
        this.value = value;
    }
}
