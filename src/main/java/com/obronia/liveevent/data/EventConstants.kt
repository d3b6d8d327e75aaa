/*
 * Holds string keys used as event and action names, all compile-time constants so they can appear
 * in when branches and annotations. Most are built by joining the private EVENT text "event_" to a
 * suffix. The rest are written as whole literals, some starting with "event_" by spelling and some
 * in a dotted package-style form.
 */
package com.obronia.liveevent.data

object EventConstants {
    /**
     * Prefix for the joined keys; being private, callers only see the finished strings, so
     * EVENT_H5 reads "event_h5".
     */
    private const val EVENT = "event_"

    const val EVENT_H5 = EVENT + "h5"
    const val EVENT_ZOOM_IMAGE = EVENT + "zoom_image"
    const val EVENT_SDK_RECHARGE = EVENT + "recharge"
    const val EVENT_SDK_ANCHOR_APPLY = EVENT + "anchor_apply"
    const val EVENT_FORCED_OFFLINE = EVENT + "forced_offline"
    const val EVENT_INVALID_LOGIN = EVENT + "invalid_login"
    const val EVENT_LIVE_OPEN_SEND_CONTAINER = EVENT + "live_open_send_container"
    const val EVENT_BIND_PHONE = EVENT + "bind_phone"
    const val EVENT_OPEN_SPORT_BET = EVENT + "open_sport_bet"
    const val EVENT_AUDIENCE_VIDEO_QUALITY_UPDATE = EVENT + "audience_video_quality"
    const val EVENT_WELFARE_SIGN_IN = EVENT + "welfare_sign_in"
    const val EVENT_WELFARE_SIGN_IN_DATA = EVENT + "welfare_sign_in_data"
    /**
     * The suffix already holds "event_", so this resolves to "event_event_pk_video_height", and
     * the next key gets the same doubled start.
     */
    const val EVENT_PK_VIDEO_HEIGHT = EVENT + "event_pk_video_height"
    const val EVENT_PK_VIDEO_HEIGHT_EXCEPTION = EVENT + "event_pk_video_height_exception"

    /**
     * Concatenation gives "com.obronia.hfl.by.new.notice", with no event_ prefix.
     */
    const val SKIP_BY_NEW_NOTICE_ACTION = "com.obronia.hfl" + ".by.new.notice"
    /**
     * A plain literal with no prefix, while its click partner NOTICE_ACTION_CLICK is
     * "event_notice.action.click".
     */
    const val NOTICE_ACTION_CANCEL = "notice.action.cancel"
    const val EVENT_OPEN_LIVE = EVENT + "open_live"
    const val EVENT_NOTICE_SETTING = EVENT + "notice_setting"
    const val EVENT_MONEY_RECHARGE = EVENT + "money_recharge"
    const val EVENT_GAME_VOICE_ROOM_USER_KICK = EVENT + "voice_kick_out"

    const val EVENT_INVITE_LOOK_LIVE = EVENT + "invite_look_live"
    const val EVENT_USER_WARN_TOP_TIPS = EVENT + "user_warn_top_tips"
    const val EVENT_OPEN_INPUT_CONTAINER = EVENT + "open_input_container"
    const val EVENT_LIVE_MEDIA_STOP = EVENT + "live_media_stop"
    const val EVENT_LIVE_ROOM = EVENT + "live_room"
    const val EVENT_LIVE_USER_RANK = EVENT + "live_user_rank"
    const val EVENT_LIVE_CLOSE = EVENT + "live_close"
    const val EVENT_LIVE_USER_DETAIL_CARD = EVENT + "live_user_detail_card"
    const val EVENT_LIVE_SETTING = EVENT + "live_setting"
    /**
     * The template inserts EVENT a second time, giving "event_event_user_giving"; templates over
     * const values still count as constant expressions.
     */
    const val EVENT_USER_GIVING = EVENT + "${EVENT}user_giving"
    const val EVENT_BANKRUPT = EVENT + "bankrupt"

    /**
     * The socket and welfare keys below are bare literals without the prefix.
     */
    const val SOCKET_RE_CONNECT = "socket_re_connect"
    const val SOCKET_REG_GIFT_GOLD_NOTICE = "socket_reg_gift_gold_notice"
    const val NEW_USER_WELFARE_GOLD_NOTICE = "new_user_welfare_gold_notice"

    /*关注主播发送广播*/
    const val MEMBER_FOLLOWED = "member_followed"
    const val MEMBER_UN_FOLLOWED = "member_un_followed"
    /**
     * Spelled out in full rather than built from EVENT, though its text starts with the same
     * "event_".
     */
    const val NOTICE_ACTION_CLICK = "event_notice.action.click"


    //强制退出应用
    const val EVENT_FORCE_EXIT_APP_ACTION = "com.obronia.hfl.force.exitApp"
    /**
     * From here to the end each key is a whole literal, so any "event_" start comes from the
     * spelling, not from EVENT.
     */
    const val ACTION_NOTICE_USER = "action_notice_user"
    const val EVENT_CHANGE_LANGUAGE_GO_MAIN = "event_change_language_go_main"
    const val EVENT_LIVE_END = "event_live_end"
    const val EVENT_PHONE_STATE = "event_phone_state"
    const val EVENT_GAME_INVITE_TIPS = "event_game_invite_top_tips"

    /**
     * The match timing keys carry neither the prefix nor a dotted form.
     */
    const val MATCH_BEGIN_IN_10_MIN = "match_10_min"
    const val MATCH_BEGIN_IN_30_SEC = "match_30_sec"
    const val EVENT_IN_APP_ADVERT = "event_in_app_advert"

    const val EVENT_LIVE_MOTION_EVENT = "event_motion_event"

    const val EVENT_COMMENT_COUNT = "event_community_comment_count"
    const val EVENT_COMMUNITY_FOLLOW_TAB = "event_community_follow_tab"
    const val EVENT_APP_ACTION_NEW_ANCHOR_BET = "event_app_action_new_anchor_bet"
    const val EVENT_APP_ACTION_OPEN_ANCHOR_BET = "event_app_action_open_anchor_bet"
    const val EVENT_ACTIVITY_TASK_GAME_RECORD = "event_activity_task_game_record"
    const val EVENT_OPEN_SPORT_BET_ORDER = "event_open_sport_bet_order"


    const val EVENT_APP_ACTION_LT_SETTLEMENT = "event_app_action_lt_settlement"

}
