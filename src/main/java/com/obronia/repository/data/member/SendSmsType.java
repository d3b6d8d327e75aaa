/*
 * Maps each SMS purpose to the integer code that the SendSms payload stores in its type field,
 * from 1 to 9.
 */
package com.obronia.repository.data.member;

public enum SendSmsType {
    register(1),
    modifyPassword(2),
    anchorApprove(3),
    bindBankAccount(4),
    //绑定手机
    bindPhone(5),
    //忘记密码
    forgetPassword(6),
    //验证码登录
    smsCodeLogin(7),
    //变更绑定手机-旧手机
    changeBindOldPhone(8),
    //变更绑定手机-新手机
    changeBindNewPhone(9);

    public final int type;

    SendSmsType(int type) {
        this.type = type;
    }
}
