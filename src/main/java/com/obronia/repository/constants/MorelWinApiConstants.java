/*
 * Relative API paths for member account actions, each built as "members/morewin/" plus an action
 * name, so MEMBER_LOGIN_IN resolves to "members/morewin/login"; the paths have no leading slash.
 */
package com.obronia.repository.constants;

public class MorelWinApiConstants {
    private static final String MEMBER_PATH = "members/";
    private static final String MORE_WIN = MEMBER_PATH + "morewin/";
    public static final String MEMBER_LOGIN_IN = MORE_WIN + "login";
    public static final String MEMBER_REGISTER = MORE_WIN + "register";
    public static final String MEMBER_ACCOUNT_LIMIT = MORE_WIN + "accountLimit";
    //获取修改绑定手机验证码
    public static final String MEMBER_POST_CHANGE_BIND_PHONE = MORE_WIN + "changeBindPhone";
    public static final String MEMBER_SEND_SMS = MORE_WIN + "sendSms";
    /**
     * The value's action name is "getbackPwd", which differs from the constant's wording.
     */
    public static final String MEMBER_FORGET_PASSWORD = MORE_WIN + "getbackPwd";
    public static final String MEMBER_RESET_PASSWORD = MORE_WIN + "resetPassword";
    //绑定或更换手机
    public static final String MEMBER_BIND_PHONE = MORE_WIN + "bindPhone";
}
