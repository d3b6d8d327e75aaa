/*
 * Holds two flags read from the isBindPhone and isEditPassword JSON keys, and no logic.
 */
package com.obronia.repository.data.model.response.repository.mallwin.member;

import com.alibaba.fastjson.annotation.JSONField;

public class AccountLimit {
    @JSONField(name = "isBindPhone")
    public boolean isBindPhone;
    @JSONField(name = "isEditPassword")
    public boolean isEditPassword;
}
