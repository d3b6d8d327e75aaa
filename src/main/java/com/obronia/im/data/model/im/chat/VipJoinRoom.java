/*
 * Holds a VIP member's entry into a room: id, nickname, avatar and vip level.
 */
package com.obronia.im.data.model.im.chat;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.Objects;

public class VipJoinRoom {


    /**
     * 会员Id
     */
    @JSONField(name = "memberId")
    public String memberId;
    /**
     * 会员昵称
     */
    @JSONField(name = "nickname")
    public String nickname;
    /**
     * 头像
     */
    @JSONField(name = "avatar")
    public String avatar;
    /**
     * 会员等级
     */
    @JSONField(name = "vipId")
    public int vipId;

    /**
     * Equality rests on memberId only, through Objects.equals, which also treats two null ids as
     * equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        VipJoinRoom that = (VipJoinRoom) o;
        return Objects.equals(memberId, that.memberId);
    }

    /**
     * Hashes memberId alone, with 0 for null, which agrees with the null-safe equals so that equal
     * objects share a hash.
     */
    @Override
    public int hashCode() {
        return memberId != null ? memberId.hashCode() : 0;
    }
}
