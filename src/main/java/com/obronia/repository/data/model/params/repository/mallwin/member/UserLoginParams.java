/*
 * Phone login request holding phone, area code and password strings.
 */
package com.obronia.repository.data.model.params.repository.mallwin.member;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 登录
 */
public class UserLoginParams {

    @JSONField(name = "phone")
    public String phone;
    @JSONField(name = "areaCode")
    public String areaCode;
    @JSONField(name = "password")
    public String password;

    /**
     * The no-argument constructor leaves all three fields null, so callers fill them directly.
     */
    public UserLoginParams() {
    }

    public UserLoginParams(String phone, String areaCode, String password) {
        this.phone = phone;
        this.areaCode = areaCode;
        this.password = password;
    }
}
