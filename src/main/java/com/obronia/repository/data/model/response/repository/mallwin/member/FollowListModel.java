/*
 * One entry of a follow list parsed from JSON, with helpers for the shown name and the live state.
 * Entries compare equal by memberId alone.
 */
package com.obronia.repository.data.model.response.repository.mallwin.member;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;
import com.obronia.repository.data.model.response.repository.mallwin.vip.VipInfo;

import java.util.Objects;

public class FollowListModel {

    @JSONField(name = "memberId")
    public String memberId;

    @JSONField(name = "nickname")
    public String nickname;

    @JSONField(name = "avatar")
    public String avatar;

    @JSONField(name = "isFriend")
    public boolean isFriend;

    @JSONField(name = "vipInfo")
    public VipInfo vipInfo;

    /**
     * Carries no JSONField annotation, unlike the other fields.
     */
    public boolean isSelect;

    /**
     * 0 未直播, 1 直播中
     */
    @JSONField(name = "liveStatus")
    public String liveStatus;

    /**
     * Counts code points rather than chars, so a surrogate pair is never split. A 20-code-point
     * name becomes its first 15 plus "...", and a null name gives an empty string.
     */
    public String getShowName() {
        String nickname = TextUtils.isEmpty(this.nickname) ? "" : this.nickname;
        if (nickname.codePointCount(0, nickname.length()) > 15) {
            nickname = nickname.substring(0, nickname.offsetByCodePoints(0, 15)) + "...";
        }
        return nickname;
    }

    /**
     * 是否正在直播
     */
    public boolean isLiving() {
        // Compares with the constant first, so a null liveStatus yields false instead of throwing.
        return "1".equals(liveStatus);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        FollowListModel that = (FollowListModel) o;
        // Entries with the same memberId are equal even when other fields differ, and two null ids
        // also match.
        return Objects.equals(memberId, that.memberId);
    }
}
