/*
 * Coarser tab types that NavTab values collapse into through getNavTabType, with some tabs sharing
 * one type.
 */
package com.obronia.repository.data.model.common.tab

enum class NavTabType {
    EMPTY,

    // 首页tab
    INDEX,

    // 消息中心tab
    MESSAGE_CENTER,

    // 论坛tab
    COMMUNITY,

    // 用户中心tab
    USER_CENTER,

    ;

    companion object {
        fun getNavTabType(tab: NavTab): NavTabType {
            return when (tab) {
                NavTab.DEFAULT_INDEX -> INDEX
                // The game center tab has no type of its own and reports MESSAGE_CENTER, while the
                // open-live tab below reports EMPTY.
                NavTab.DEFAULT_GAME_CENTER,
                NavTab.DEFAULT_MESSAGE_CENTER -> MESSAGE_CENTER
                NavTab.DEFAULT_OPEN_LIVE -> EMPTY
                NavTab.DEFAULT_COMMUNITY -> COMMUNITY
                NavTab.DEFAULT_USER_CENTER -> USER_CENTER
                NavTab.EMPTY -> EMPTY
                else -> EMPTY
            }
        }
    }

}
