/*
 * Login response holding member info, a token, tips and the login method, with a static converter
 * to MemberInfo.
 */
package com.obronia.repository.data.model.response.repository.mallwin.member;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;
import com.obronia.repository.data.model.response.MemberInfo;
import com.obronia.repository.data.model.response.common.CommonTips;

public class UserLoginModel {
    @JSONField(name = "memberInfo")
    public MemberInfo memberInfo;

    @JSONField(name = "token")
    public String token;

    @JSONField(name = "tips")
    public CommonTips tips;

    @JSONField(name = "loginType")
    public LoginType loginType;

    /**
     * Returns null unless the model, a non-empty token and a non-null, non-empty memberInfo are
     * all present. Otherwise it builds a fresh MemberInfo from the whole model through update,
     * rather than returning the parsed memberInfo.
     */
    public static MemberInfo toMemberInfo(UserLoginModel loginModel){
        if (loginModel == null || TextUtils.isEmpty(loginModel.token) ||
                loginModel.memberInfo == null || loginModel.memberInfo.isEmpty()) return null;

        return new MemberInfo().update(loginModel);
    }
}
