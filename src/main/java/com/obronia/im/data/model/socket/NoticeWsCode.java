/*
 * Defines the action strings that a notice socket message may carry. Through Android's StringDef
 * lint check, it restricts String parameters and fields annotated with @NoticeWsCode to these
 * values. Retention is SOURCE, so the annotation serves only compile-time checks and is gone at
 * run time. The constants are still ordinary String constants usable anywhere. They fall into
 * these groups: notice lists, game invites and matches, live-room invites and joins, withdrawals,
 * member penalties, VIP changes, task records and user-live alerts.
 */
package com.obronia.im.data.model.socket;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@StringDef({
        NoticeWsCode.activity_task_game_record,
        NoticeWsCode.designated_user_live,
        NoticeWsCode.follow_user_live,
        NoticeWsCode.internal_match_10_kasai,
        NoticeWsCode.internal_match_10_kasai_v2,
        NoticeWsCode.internal_match_kasai,
        NoticeWsCode.internal_match_kasai_v2,
        NoticeWsCode.member_disable,
        NoticeWsCode.member_mute,
        NoticeWsCode.member_remove_avatar,
        NoticeWsCode.member_remove_nickname,
        NoticeWsCode.member_shotoff,
        NoticeWsCode.notice_chat_list,
        NoticeWsCode.notice_game_invite,
        NoticeWsCode.notice_game_invite_v2,
        NoticeWsCode.notice_invite_onlive,
        NoticeWsCode.notice_join_onlive,
        NoticeWsCode.notice_join_onlive_v2,
        NoticeWsCode.notice_message_list,
        NoticeWsCode.notice_reg_activity_gold,
        NoticeWsCode.notice_website_list,
        NoticeWsCode.notice_withdraw,
        NoticeWsCode.vip_exp,
        NoticeWsCode.vip_promotion,
})
@Retention(RetentionPolicy.SOURCE)
public @interface NoticeWsCode {

    // Several names differ from their values. For example, notice_message_list is the string
    // "notice_message", so incoming actions must be compared by value, not by name.
    String notice_message_list = "notice_message";
    String notice_chat_list = "notice_chat";
    String notice_website_list = "notice_website";
    String notice_game_invite = "game_invite";
    String notice_game_invite_v2 = "game_invite_v2";
    String internal_match_10_kasai = "internal_match_10_kasai";
    String internal_match_10_kasai_v2 = "internal_match_10_kasai_v2";
    String internal_match_kasai = "internal_match_kasai";
    String internal_match_kasai_v2 = "internal_match_kasai_v2";
    // Here the name and the value also differ: notice_reg_activity_gold holds
    // "activity_reg_gift_gold".
    String notice_reg_activity_gold = "activity_reg_gift_gold";
    String notice_invite_onlive = "notice_invite_onlive";

    String notice_join_onlive = "notice_join_onlive";
    String notice_join_onlive_v2 = "notice_join_onlive_v2";
    String notice_withdraw = "notice_withdraw";
    String member_mute = "member_mute";
    String member_disable = "member_disable";
    String member_shotoff = "member_shotoff";
    String member_remove_avatar = "member_remove_avatar";
    String member_remove_nickname = "member_remove_nickname";

    // vip
    String vip_exp = "vip_exp";
    String vip_promotion = "vip_promotion";

    String activity_task_game_record = "activity_task_game_record";

    String designated_user_live = "designated_user_live";
    String follow_user_live = "follow_user_live";
}
