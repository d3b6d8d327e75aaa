/*
 * Shared Intent extra keys that tell the home screen which tab or content to show at launch;
 * sender and receiver must use these exact strings.
 */
package com.kx.mallwin.receiver;

public class NotificationConstants {

    public static final String EXTRA_NAV_SKIP = "首页导航tab展示";

    public static final String EXTRA_NAV_SKIP_EXTRA = "首页导航tab展示-附带信息";

    public static final String EXTRA_SHOW_CHAT = "启动首页展示聊天";

    public static final String EXTRA_SHOW_MEMBER_CENTER = "启动首页展示我的";

    public static final String EXTRA_SHOW_MATCH_LIST = "启动首页展示赛事列表";
}
