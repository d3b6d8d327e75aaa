/*
 * Carries a member ID and a room code, either parsed by fastjson through the no-argument
 * constructor or set through the two-argument one.
 */
package com.obronia.repository.data.model.common;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;

public class ChangeRoom {

    /**
     * 成员ID
     */
    @JSONField(name = "memberId")
    public String memberId;

    /**
     * 房间号
     */
    @JSONField(name = "roomCode")
    public String roomCode;

    public ChangeRoom() {

    }

    public ChangeRoom(String memberId, String roomCode) {
        this.memberId = memberId;
        this.roomCode = roomCode;
    }

    /**
     * True only when both values are non-null and non-empty per TextUtils.isEmpty; memberId "a"
     * with roomCode "" gives false.
     */
    public boolean isChange() {
        return !TextUtils.isEmpty(memberId) && !TextUtils.isEmpty(roomCode);
    }


}
