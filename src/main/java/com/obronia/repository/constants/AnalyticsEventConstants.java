/*
 * Analytics event names, each value a Chinese label rather than an identifier, grouped by the
 * prefixes EVENT_DETAILS, EVENT_LIST and EVENT_BUTTON.
 */
package com.obronia.repository.constants;

/**
 * 友盟事件统计常量池
 */
public class AnalyticsEventConstants {
    //event
    public static final String EVENT_DETAILS_LIVE = "直播间";

    public static final String EVENT_DETAILS_ZHU_CE = "注册";

    public static final String EVENT_DETAILS_TIE_ZI = "帖子详情";

    public static final String EVENT_DETAILS_XIAO_XI = "消息";

    public static final String EVENT_LIST_GIFT = "打赏";

    public static final String EVENT_LIST_BANG_DAN = "榜单";

    public static final String EVENT_LIST_GAME = "游戏大厅";

    public static final String EVENT_LIST_CHONG_ZHI = "充值";

    public static final String EVENT_LIST_SHE_QU = "社区";

    public static final String EVENT_LIST_SHOU_YE_GAME = "首页游戏列表";

    public static final String EVENT_LIST_SHOU_YE_GZ = "首页关注列表";

    public static final String EVENT_LIST_SHOU_YE_TJ = "首页推荐列表";

    public static final String EVENT_LIST_SHOU_YE_LIVE = "首页直播列表";

    public static final String EVENT_DETAILS_LIVE_GAME = "参与游戏";

    /**
     * With EVENT_BUTTON_GET_GOLD and EVENT_BUTTON_GOLD_DIALOG_SHOW, these three values separate
     * showing the seven-day gold dialog, claiming from it and cancelling it.
     */
    public static final String EVENT_BUTTON_CANCEL_GET_GOLD = "七天送取消领取";

    public static final String EVENT_BUTTON_GET_GOLD = "七天送领取";

    public static final String EVENT_BUTTON_GOLD_DIALOG_SHOW = "弹出七天金币赠送弹框";

    /**
     * The bankruptcy subsidy likewise has one value for the claim and one for the dialog being
     * shown.
     */
    public static final String EVENT_BUTTON_BANKRUPT = "破产补助领取";

    public static final String EVENT_BUTTON_SHOW_BANKRUPT = "破产补助弹框";

    public static final String EVENT_BUTTON_LIU_SHUI_BANG = "流水榜";

    /**
     * Button labels inside the live room: speak, game and tip.
     */
    public static final String EVENT_BUTTON_LIVE_FY = "发言按钮";

    public static final String EVENT_BUTTON_LIVE_YX = "游戏按钮";

    public static final String EVENT_BUTTON_LIVE_DS = "打赏按钮";

    public static final String EVENT_BUTTON_QIAN_DAO = "签到";

    public static final String EVENT_BUTTON_MEI_YAN = "美颜";

    public static final String EVENT_BUTTON_YI_QI_WAN = "一起玩";

    /**
     * Three values for the ways of starting a broadcast: screen recording, voice and video.
     */
    public static final String EVENT_BUTTON_LPKB = "录屏直播";

    public static final String EVENT_BUTTON_YYKB = "语音直播";

    public static final String EVENT_BUTTON_SPKB = "视频开播";

    public static final String EVENT_BUTTON_SOU_SUO = "搜索框";

    public static final String EVENT_BUTTON_MY = "我的";

    public static final String EVENT_BUTTON_FA_BU = "发布";

    public static final String EVENT_BUTTON_YAO_QING = "邀请";

    public static final String EVENT_BUTTON_GUAN_ZHU = "关注";
}
