package com.obronia.repository.util.behavior.member;

/**
 * 会员行为
 */
public interface IMemberBehavior {

    /**
     * 登录
     */
    void login();

    /**
     * 退出登录
     */
    void logout();

}
