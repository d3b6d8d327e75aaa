/*
 * Maps one ranking row through fastjson and wraps its raw fields in display getters that replace
 * empty values and shorten long nicknames. Equality and hashing use memberId only, and two null
 * memberIds count as equal, so rows for the same member collapse in sets and list lookups.
 */
package com.obronia.repository.data.model.response.repository.mallwin.anchor.ranking;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;
import com.obronia.repository.data.model.response.repository.mallwin.vip.VipInfo;

public class RankModel {

    @JSONField(name = "sort")
    public String sort;

    @JSONField(name = "memberId")
    public String memberId;

    /**
     * Either JSON key, "value" or "amount", fills this field.
     */
    @JSONField(alternateNames = {"value", "amount"})
    public String value;

    @JSONField(name = "nickname")
    public String nickname;

    @JSONField(name = "avatar")
    public String avatar;

    @JSONField(name = "id")
    public String id;

    @JSONField(name = "ticket")
    public String ticket;

    @JSONField(name = "vipInfo")
    public VipInfo vipInfo;

    @JSONField(name = "liveStatus")
    public String liveStatus;

    /**
     * Cuts at 12 UTF-16 chars and appends "...". A 20-letter name becomes its first 12 letters
     * plus "...", 15 chars in all; a null or empty name gives "".
     */
    @JSONField(deserialize = false, serialize = false)
    public String getNickname() {
        String lastStr = "";
        if(TextUtils.isEmpty(nickname)){
            return lastStr;
        }
        lastStr = nickname.length() > 12 ? nickname.substring(0,12) + "..." : nickname;
        return lastStr;
    }

    /**
     * Returns the raw nickname, untruncated and possibly null.
     */
    public String getShowName(){
        return nickname;
    }

    public String getShowShortName(){
        // Works on getNickname's result, so a null nickname yields "" here.
        String nicknameStr = getNickname();
        int len = nicknameStr.codePointCount(0, nicknameStr.length());
        int isShowN = 15;
        return len > isShowN ? nicknameStr.substring(0, nicknameStr.offsetByCodePoints(0, isShowN)) + "..." : nicknameStr;
    }

    @JSONField(deserialize = false, serialize = false)
    public String getValue(){
        // An empty or missing value reads as "0".
        return TextUtils.isEmpty(value) ? "0" : value;
    }

    @JSONField(deserialize = false, serialize = false)
    public String getAvatar(){
        return TextUtils.isEmpty(avatar) ? "" : avatar;
    }

    public boolean isLiving(){
        return "1".equals(liveStatus);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        RankModel that = (RankModel) o;

        return memberId != null ? memberId.equals(that.memberId) : that.memberId == null;
    }

    @Override
    public int hashCode() {
        return memberId != null ? memberId.hashCode() : 0;
    }

    /**
     * True only when memberId, value, nickname and avatar are all null or empty; sort, id and
     * ticket are not checked.
     */
    public boolean isEmpty(){
        return TextUtils.isEmpty(memberId)
                && TextUtils.isEmpty(value)
                && TextUtils.isEmpty(nickname)
                && TextUtils.isEmpty(avatar);
    }

}
