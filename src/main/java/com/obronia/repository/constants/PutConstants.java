/*
 * Shared string keys and tags kept in one place, so the code that stores a value and the code that
 * reads it use the same literal. Only the value matters when two sides are matched, and several
 * values differ from their names: CURRENT_ANCHOR_DATA is "chat_room_config" and ONLINE_USER_MODEL
 * is "voice_link_user_model".
 */
package com.obronia.repository.constants;

public class PutConstants {

    public static final String LIVE_EXTRAS_START_TYPE = "live.extras.start.type";
    /**
     * The value uses "live.extra." while its neighbours use "live.extras."; both sides must use
     * this exact spelling to agree.
     */
    public static final String LIVE_EXTRAS_START_PARAM = "live.extra.start.param";
    public static final String LIVE_EXTRAS_START_INIT_INFO = "live.extras.start.init.info";

    public static final String ANCHOR_DATA = "anchor_data";

    public static final String ANCHOR_DATA_LIST = "anchor_data_list";

    public static final String CURRENT_ANCHOR_DATA = "chat_room_config";

    public static final String FORCED_OFFLINE_REASON = "forced_offline_reason";

    /**
     * The three tag values are distinct, so each fragment stays separately identifiable.
     */
    public static final String FRAGMENT_BANKRUPT_TAG = "fragment_bankrupt_tag";
    public static final String FRAGMENT_REWARD_TAG = "fragment_reward_tag";
    public static final String FRAGMENT_RECHARGE_TAG = "fragment_recharge_tag";


    public static final String KEY_NOTICE_ID = "notice_id";
    public static final String KEY_NOTICE_TYPE = "notice_type";
    public static final String KEY_NOTICE_TITLE = "notice_title";
    public static final String KEY_NOTICE_SOCKET_MODEL = "notice_socket_model";
    public static final String KEY_NOTICE_SOCKET_TOP_TIPS = "notice_socket_top_tips";

    public static final String KEY_NOTICE_SOCKET_GAME_TASK = "notice_socket_game_task";

    public static final String KEY_NOTICE_ACTION_PATH = "notice_action_path";

    //点击事件中带入的 变量名
    public static final String KEY_ADVERT = "key-advert";

    /**
     * The value carries a "key_app_" prefix, unlike the plain "anchor_id" style of the keys around
     * it.
     */
    public static final String MEMBER_ID = "key_app_member_id";

    public static final String ANCHOR_PWD = "anchor_pwd";

    public static final String ANCHOR_ID = "anchor_id";


    public static final String HALL_GAME_SCREEN_TYPE = "hall_game_screen_type";

    public static final String GAME_AMOUNT_TYPE = "game_amount_type";

    public static final String GAME_CODE = "game_code";

    public static final String USER_TYPE = "user_type";

    public static final String GAME_ID = "game_id";
    public static final String PK_VIDEO_HEIGHT = "pk_video_height";

    public static final String PHONE_STATE = "phone_state";

    //按下状态
    public static final String MOTION_EVENT = "motion_event";

    public static final String PARAMS_BOOLEAN = "params_boolean";

    public static final String PARAMS_TITLE = "params_title";

    public static final String PARAMS_COMMENT_ARTICLE = "params_comment_article";

    public static final String PARAMS_TYPE = "params_type";

    public static final String RANK_TYPE = "rank_type";

    public static final String ROOM_INIT = "room_init";

    public static final String MEMBER_AVATAR = "member_avatar";

    public static final String SIMPLE_USER_INFO = "simple_user_info";

    public static final String MEMBER_NICK_NAME = "member_nick_name";

    /**
     * The value is camelCase, unlike the snake_case keys around it.
     */
    public static final String REGISTER_ACTIVITY_INFO = "activityInfoModel";
    public static final String PARAMS_COMMENT_COUNT = "params_comment_count";

    public static final String ONLINE_USER_MODEL = "voice_link_user_model";

    public static final String SCHEDULE_ID = "schedule_id";

    public static final String LOCK_TYPE = "lock_type";

    public static final String URL = "url";

    public static final String CONTROL_USER_MAIN_LIVE = "control_user_main_live";
}
