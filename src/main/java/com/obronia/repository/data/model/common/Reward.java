/*
 * Member record whose equality and hash depend only on memberId, with two null IDs counted as
 * equal; lastTime is ignored, so a set holds one Reward per member.
 */
package com.obronia.repository.data.model.common;

import com.alibaba.fastjson.annotation.JSONField;

public class Reward {

    /**
     * 用户ID
     */
    @JSONField(name = "memberId")
    public String memberId;

    /**
     * 最新时间
     */
    @JSONField(name = "lastTime")
    public long lastTime;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Reward reward = (Reward) o;
        return memberId != null ? memberId.equals(reward.memberId) : reward.memberId == null;
    }

    @Override
    public int hashCode() {
        return memberId != null ? memberId.hashCode() : 0;
    }
}
