/*
 * Describes a user applying to join voice, whose identity rests on memberId alone.
 */
package com.obronia.repository.data.model.response.repository.mallwin.live;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.Objects;

public class VoiceApplyUser {

    @JSONField(name = "memberId")
    public String memberId;//会员id
    @JSONField(name = "nickname")
    public String nickname;
    @JSONField(name = "avatar")
    public String avatar;
    @JSONField(name = "time")
    public long time;//申请时间

    public VoiceApplyUser(String memberId) {
        this.memberId = memberId;
    }

    public VoiceApplyUser() {
    }

    /**
     * Compares memberId only, so entries that differ in nickname, avatar or time are still equal.
     * An instance built from memberId alone can therefore find or remove a full entry in a
     * collection.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        VoiceApplyUser that = (VoiceApplyUser) o;
        return Objects.equals(memberId, that.memberId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(memberId);
    }
}
