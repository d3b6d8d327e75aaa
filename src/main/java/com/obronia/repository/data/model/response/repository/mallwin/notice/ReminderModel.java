/*
 * Represents one chat-room member who can be reminded, decoded from JSON. Two instances count as
 * the same member when their memberId matches, so sets and maps keep one entry per id.
 */
package com.obronia.repository.data.model.response.repository.mallwin.notice;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.Objects;

/**
 * @function: 聊天室提醒用户model
 */

public class ReminderModel {


    /**
     * memberId : 224
     * nickName : asfaf
     * gender : 10
     * birthday : 2016-06-11
     * avatar :
     */

    @JSONField(name = "memberId")
    public long memberId;

    @JSONField(name = "nickName")
    public String nickname;


    @JSONField(name = "gender")
    public String gender;

    @JSONField(name = "birthday")
    public String birthday;

    @JSONField(name = "avatar")
    public String avatar;
    @JSONField(name = "remind")
    public boolean remind;
    @JSONField(name = "isAnchor")
    public boolean isAnchor;


    /**
     * 超过15个字符时截断并加 "..."
     */
    @JSONField(serialize = false, deserialize = false)
    public String getNickname() {
        // Null or "" gives ""; a 20-character name becomes its first 15 characters plus "...", 18
        // characters in all; a name of 15 characters or fewer is returned as is. The annotation
        // keeps this getter out of JSON in both directions.
        return TextUtils.isEmpty(nickname) ? "" : (nickname.length() > 15 ? nickname.substring(0, 15) + "..." : nickname);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ReminderModel that = (ReminderModel) o;
        // Only memberId is compared; nickname, avatar and the flags are ignored.
        return memberId == that.memberId;
    }

    @Override
    public int hashCode() {
        // Hashes the same single field that equals compares, so the two stay consistent.
        return Objects.hash(memberId);
    }
}
