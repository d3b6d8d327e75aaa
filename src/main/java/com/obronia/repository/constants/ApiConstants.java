/*
 * Relative endpoint paths, each built by joining a private folder prefix with an action name, so
 * API_APP_CHECK_VERSION is api/app/version and USER_LOGIN is user/login. None starts with a slash.
 * Some keep literal brace segments such as {memberId} or {code} inside the string.
 */
package com.obronia.repository.constants;

public class ApiConstants {

    /**
     * API_PATH and API_APP_PATH both begin with api/, so the two notice constants differ:
     * API_GET_NOTICE is api/dataservice.ashx while API_APP_GET_NOTICE is api/app/getnotices.
     */
    private static final String API_PATH = "api/";

    public static final String API_GET_NOTICE = API_PATH + "dataservice.ashx";

    private final static String API_APP_PATH = "api/app/";

    public static final String API_APP_CHECK_VERSION = API_APP_PATH + "version";

    public static final String API_APP_GET_NOTICE = API_APP_PATH + "getnotices";

    public static final String API_APP_GET_SHARE_URL = API_APP_PATH + "getshareurl";

    private final static String COMMON_PATH = "common/";

    public static final String COMMON_BANNER = COMMON_PATH + "banner";

    public static final String COMMON_FACE = COMMON_PATH + "face";

    private final static String USER_PATH = "user/";

    public static final String USER_SEND_SMS = USER_PATH + "sendSms";

    public static final String USER_REGISTER = USER_PATH + "register";

    public static final String USER_SET_PASSWORD = USER_PATH + "setPassword";

    public static final String USER_LOGIN = USER_PATH + "login";

    /**
     * The braces stay in the value as user/common/{memberId}; nothing in this class replaces them.
     */
    public static final String USER_COMMON = USER_PATH + "common/{memberId}";//获取个人主页数据

    public static final String USER_BASE_INFO = USER_PATH + "baseInfo/{memberId}";//他人主页头像，名称，主播状态，开播状态，粉丝数，关注状态，ID-16，简介

    public static final String USER_INFO = USER_PATH + "info";

    public static final String USER_MODIFY_AVATAR = USER_PATH + "modifyAvatar";

    public static final String USER_LOGOUT = USER_PATH + "logout";

    public static final String USER_BALANCE = USER_PATH + "balance";

    public static final String USER_AVATAR_LIST = USER_PATH + "avatarList";

    public static final String USER_MODIFY_NICK_NAME = USER_PATH + "modifyNickname";

    private final static String V2 = "v2/";

    /**
     * ARTICLE_PATH is the only public prefix, exposing v2/article/ outside the class;
     * ARTICLE_DETAIL becomes v2/article/{articleId}.
     */
    public final static String ARTICLE_PATH = V2 + "article/";

    public static final String ARTICLE_CATEGORY = ARTICLE_PATH + "categoryList/{code}";

    public static final String ARTICLE_BY_CODE = ARTICLE_PATH + "code/{code}";

    public static final String ARTICLE_DETAIL = ARTICLE_PATH + "{articleId}";

    private final static String NOTICE_PATH = "notice/";

    public static final String NOTICE_NEWS = NOTICE_PATH + "new";

    public static final String NOTICE_READ_ALL = NOTICE_PATH + "read";

    private final static String ANCHOR_PATH = "anchor/";

    public static final String ANCHOR_LIST = ANCHOR_PATH + "list";

    /**
     * Resolves to anchor/list, the same string as ANCHOR_LIST.
     */
    public static final String ANCHOR_FOLLOW_LIST = ANCHOR_PATH + "list";

    public static final String ANCHOR_RANK = ANCHOR_PATH + "rank";

    public static final String ANCHOR_HEART = ANCHOR_PATH + "heart";

    public static final String ANCHOR_LIVE = ANCHOR_PATH + "live";

    /**
     * ANCHOR_ON_LINE and ANCHOR_OFF_LINE resolve to anchor/onLive and anchor/offLive.
     */
    public static final String ANCHOR_ON_LINE = ANCHOR_PATH + "onLive";

    public static final String ANCHOR_OFF_LINE = ANCHOR_PATH + "offLive";

    public static final String ANCHOR_ID = ANCHOR_PATH + "{id}";

    private final static String CHAT_PATH = "chat/";

    /**
     * The room code sits in the middle of the path: chat/{roomCode}/onlineMemberList.
     */
    public static final String CHAT_ONLINE_MEMBER_LIST = CHAT_PATH + "{roomCode}/onlineMemberList";

    public static final String CHAT_AD_LIST = CHAT_PATH + "adList";

    public static final String CHAT_FOLLOW_LIST = CHAT_PATH + "followList";

    public static final String CHAT_FOLLOW = CHAT_PATH + "follow";

    public static final String CHAT_PUSH_LINK = CHAT_PATH + "link";

    public static final String CHAT_FOLLOW_ID_LIST = CHAT_PATH + "followIds";

    private final static String SIGNIN_PATH = "signin/";

    /**
     * GET_SIGNIN_STATUS, GET_SIGNIN_INFO and SET_SIGNIN all resolve under signin/, e.g.
     * signin/signIn for SET_SIGNIN.
     */
    public final static String GET_SIGNIN_STATUS = SIGNIN_PATH + "getSignInStatus";

    public final static String GET_SIGNIN_INFO = SIGNIN_PATH + "getSignIn";

    public final static String SET_SIGNIN = SIGNIN_PATH + "signIn";
}
