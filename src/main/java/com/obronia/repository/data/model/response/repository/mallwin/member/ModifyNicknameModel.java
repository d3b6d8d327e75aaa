/*
 * Holds the isModify flag and a long modifyTime, both read as-is from JSON.
 */
package com.obronia.repository.data.model.response.repository.mallwin.member;

import com.alibaba.fastjson.annotation.JSONField;

public class ModifyNicknameModel {

    @JSONField(name = "isModify")
    public boolean isModify;

    @JSONField(name = "modifyTime")
    public long modifyTime;
}
