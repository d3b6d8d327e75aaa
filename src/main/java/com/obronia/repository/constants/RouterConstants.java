/*
 * Route names as plain snake_case strings, one for each screen or flow. Every value here is
 * unique, so a route string maps back to exactly one constant.
 */
package com.obronia.repository.constants;

public class RouterConstants {
    /**
     * 用户微聊
     */
    public static final String ROUTER_MEMBER_MAIN = "member_main";

    /**
     * 用户微聊
     */
    public static final String ROUTER_MEMBER_MAIN_SESSION = "member_main_session";

    /**
     * 绑定手机
     * */
    public static final String ROUTER_MEMBER_BIND_PHONE="member_bind_phone";

    /**
     * 修改用户资料
     */
    public static final String ROUTER_MEMBER_EDIT_MAIN = "member_edit_main";

    /**
     * 修改密码
     * */
    public static final String ROUTER_MEMBER_UPDATE_PASSWORD="member_update_password";

    public static final String ROUTER_REMINDER_PRIVATE_CHAT="reminder_private_chat";
    public static final String ROUTER_REMINDER_OPEN_LIVE="reminder_open_live";
    public static final String ROUTER_REMINDER_MANAGEMENT = "reminder_management";

    /**
     * "rank_list" and "rank" are separate values, so the two routes must not be swapped.
     */
    public static final String ROUTER_RANK_LIST = "rank_list";

    public static final String ROUTER_RANK = "rank";

    public static final String ROUTER_P2P_MESSAGE = "p2p_message";

    public static final String ROUTER_SOCIAL_RELATION_SHIP="social_relation_ship";

    public static final String ROUTER_COMMUNITY_NOTICE_CENTER="community_notice_center";

    /**
     * The value repeats "search" and does not follow the constant's name; the literal is what has
     * to match.
     */
    public static final String ROUTER_SEARCH_COMMUNITY = "search_community_search";

}
