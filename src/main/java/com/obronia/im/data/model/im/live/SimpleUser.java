/*
 * Holds a user's id, nickname, avatar and VipInfo as bound from JSON. Identity rests on memberId
 * alone: equals and hashCode ignore every other field, so two records for one member with
 * different nicknames are treated as the same user in sets and maps.
 */
package com.obronia.im.data.model.im.live;

import com.alibaba.fastjson.annotation.JSONField;
import com.obronia.repository.data.model.response.repository.mallwin.vip.VipInfo;

public class SimpleUser {
    /**
     * 用户ID
     */
    @JSONField(name = "memberId")
    public String memberId;

    /**
     * 昵称
     */
    @JSONField(name = "nickname")
    public String nickname;
    /**
     * 头像，带域名
     */
    @JSONField(name = "avatar")
    public String avatar;

    /**
     * 用户等级信息
     */
    @JSONField(name = "vipInfo")
    public VipInfo vipInfo;


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SimpleUser that = (SimpleUser) o;

        // Two users with null memberId are equal to each other, and a null id is never equal to a
        // non-null one.
        return memberId != null ? memberId.equals(that.memberId) : that.memberId == null;
    }

    @Override
    public int hashCode() {
        // A null id hashes to 0, which is consistent with equals treating two null ids as equal.
        return memberId != null ? memberId.hashCode() : 0;
    }
}
