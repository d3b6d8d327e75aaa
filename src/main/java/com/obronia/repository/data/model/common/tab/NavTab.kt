/*
 * Default navigation tabs, which NavTabType.getNavTabType reduces to coarser tab types.
 */
package com.obronia.repository.data.model.common.tab

enum class NavTab{
    EMPTY,

    // 默认首页tab
    DEFAULT_INDEX,

    // 默认消息中心tab
    DEFAULT_MESSAGE_CENTER,

    // 默认开播中心tab
    DEFAULT_OPEN_LIVE,

    // 默认论坛tab
    DEFAULT_COMMUNITY,

    // 默认用户中心tab
    DEFAULT_USER_CENTER,

    // 默认游戏中心tab
    DEFAULT_GAME_CENTER,
    ;

}
