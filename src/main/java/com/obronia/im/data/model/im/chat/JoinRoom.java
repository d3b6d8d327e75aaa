/*
 * Holds a member's role, id, nickname, level and avatar from JSON, with identity defined by
 * memberId alone.
 */
package com.obronia.im.data.model.im.chat;

import com.alibaba.fastjson.annotation.JSONField;

public class JoinRoom {

    @JSONField(name = "roleId")
    public String roleId;
    @JSONField(name = "memberId")
    public String memberId;
    @JSONField(name = "nickname")
    public String nickname;
    @JSONField(name = "level")
    public int level;
    /**
     * 头像
     */
    @JSONField(name = "avatar")
    public String avatar;

    /**
     * Only memberId is compared, so records with the same id but a different nickname or level are
     * equal; two null ids also count as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        JoinRoom joinRoom = (JoinRoom) o;

        return memberId != null ? memberId.equals(joinRoom.memberId) : joinRoom.memberId == null;
    }

    /**
     * Matches equals by hashing memberId only, with 0 for null, so sets and maps keep one entry
     * per member id.
     */
    @Override
    public int hashCode() {
        return memberId != null ? memberId.hashCode() : 0;
    }
}
