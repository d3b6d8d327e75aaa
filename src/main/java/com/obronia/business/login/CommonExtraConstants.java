/*
 * Shared string keys: one broadcast action named for login success and two intent extra keys about
 * the user's nickname.
 */
package com.obronia.business.login;

public class CommonExtraConstants {

	/**
	 * 登录成功广播
	 */
    public static final String LOGIN_SUCCESS_ACTION = "login_success_action";
    /**
     * 昵称
     */
    public static final String NICK_NAME_EXTRA = "nicknameExtra";

    /**
     * 是否修改过昵称
     */
    public static final String HAVE_MODIFY_NICKNAME = "have_modify_nickname";

}
