/*
 * Aggregated login request carrying a third-party access token and an int loginType, both stored
 * as given without checks.
 */
package com.obronia.repository.data.model.params.repository.mallwin.member;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 聚合登录
 */

public class JoinLoginParams {
    @JSONField(name = "accessToken")
    public String accessToken;
    @JSONField(name = "loginType")
    public int loginType;

    public JoinLoginParams(String accessToken,int loginType) {
        this.accessToken = accessToken;
        this.loginType = loginType;
    }
}
