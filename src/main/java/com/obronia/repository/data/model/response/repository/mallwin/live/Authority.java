/*
 * Lists permission types, each tied to a lowercase string, with helpers that build preset groups
 * and convert lists of constants into those strings. Callers compare against value(), not name().
 */
package com.obronia.repository.data.model.response.repository.mallwin.live;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 权限类型
 */
public enum Authority {
    //发送url权限
    SEND_URL("send_url"),
    //禁止发送间隔
    NO_SEND_INTERVAL("no_send_interval"),
    //禁止发送长度
    NO_SEND_LENGTH("no_send_length"),
    //禁止重复发送
    NO_SEND_REPEAT("no_send_repeat"),
    //过滤消息
    NO_FILTER_DIC("no_filter_dic"),
    //替换消息
    NO_REPLACE_DIC("no_replace_dic"),
    //黑名单词
    NO_BLACK_DIC("no_black_dic"),
    //每日消息限制
    NO_DAY_CHAT_LIMIT("no_day_chat_limit"),
    //发言次数
    NO_LIMIT_SAY("no_limit_say"),
    //禁止数字长度
    NO_NUM_LENGTH("no_num_length"),
    AT_SAY("at_say"),
    SAY("say"),
    //直播间打赏权限
    LIVE_CHARGE("live_charge"),
    //主页面转账权限
    HOME_TRANSFER("home_transfer"),
    //平台聊天权限
    HOME_CHAT("home_chat"),
    /**
     * The strings do not always follow the constant names: REMOVE_MUTE is "room_mute",
     * REMOVE_ACCOUNT is "forbid_account" and KICK_OUT_ROOM is "kickout_room".
     */
    REMOVE_AVATAR("remove_avatar"),
    REMOVE_NICKNAME("remove_nickname"),
    REMOVE_MUTE("room_mute"),
    REMOVE_ACCOUNT("forbid_account"),
    FORBID_LIVE("forbid_live"),
    KICK_OUT_ROOM("kickout_room"),
    GLOBAL_MUTE("global_mute"),
    //发布公告
    PUBLISH_NOTICE("publish_notice"),
    //关闭直播
    FORCE_OFF_LIVE("force_off_live"),
    //置顶消息
    TOP_MSG("top_msg"),
    //私信权限
    WHISPER("whisper"),
    //投注立即锁定权限
    VOTE_LOCK("room_auto_betting"),
    //说话锁
    ROOM_VOICE_LOCK("room_voice_lock"),
    //直播间商城功能
    MALL("mall"),
    //直播间钱包权限
    BACK_PACK("backpack"),
    //提现权限
    WITH_DRAW_AL("withdrawal"),
    //连麦权限
    VIDEO_LINK_PK("video_link_pk"),
    //试玩功能
    LIVE_GAMING_TRY("live_gaming_try"),
    //观看清晰度
    LOCAL_VIDEO_QUALITY("local_video_quality"),
    //管理员规则
    LOCAL_MANAGER_RULE("manager_rule"),
    //分享
    LOCAL_SHARE("local_share"),
    //特效
    LOCAL_EFFECT("local_effect"),
    //翻转
    LOCAL_CAMERA("local_camera"),
    //点球
    LOCAL_GAME("local_game"),
    //贡献
    LOCAL_CONTRIBUTION("local_contribution"),
    //福袋
    LOCAL_REWARD_GIFT("local_reward_gift"),
    //连麦按钮
    LOCAL_CONNECT_VOICE("local_connect_voice"),
    //麦克风开关
    //本地音频disable
    LOCAL_LOCAL_VOICE("local_local_audio"),
    //远程音频disable
    LOCAL_REMOTE_AUDIO("local_remote_audio"),
    //用户视频disable
    LOCAL_ANCHOR_VIDEO("local_anchor_video");

    /**
     * The string form of this permission, returned by value() and used by authorityStringList.
     */
    private final String value;

    Authority(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }

    /**
     * Returns a new mutable list of the seven user-management permissions on each call, so callers
     * may add or remove entries without affecting later calls.
     */
    public static List<Authority> managerUserAuthority() {
        return new ArrayList<>(Arrays.asList(REMOVE_AVATAR, REMOVE_NICKNAME, REMOVE_MUTE,
                REMOVE_ACCOUNT, FORBID_LIVE, KICK_OUT_ROOM, GLOBAL_MUTE));
    }

    /**
     * Same pattern, with the two room-level permissions PUBLISH_NOTICE and FORCE_OFF_LIVE.
     */
    public static List<Authority> userRoomAuthority() {
        return new ArrayList<>(Arrays.asList(PUBLISH_NOTICE, FORCE_OFF_LIVE));
    }

    /**
     * Maps each constant to value() in input order and keeps duplicates. An empty list gives an
     * empty list, and a null list throws NullPointerException. Example: [SAY, MALL] gives ["say",
     * "mall"].
     */
    public static List<String> authorityStringList(List<Authority> authorityList) {
        List<String> list = new ArrayList<>();
        for (Authority temp : authorityList) {
            list.add(temp.value());
        }
        return list;
    }
}
