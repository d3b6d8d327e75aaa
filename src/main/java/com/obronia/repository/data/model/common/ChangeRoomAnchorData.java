/*
 * Bundles a member ID, nickname, avatar and leaveId for JSON transfer through fastjson; the only
 * constructor takes all four and stores pAnchorId as memberId.
 */
package com.obronia.repository.data.model.common;

import com.alibaba.fastjson.annotation.JSONField;

public class ChangeRoomAnchorData {

    /**
     * 主播ID
     */
    @JSONField(name = "memberId")
    public String memberId;

    /**
     * 昵称
     */
    @JSONField(name = "nickName")
    public String nickName;

    /**
     * 头像
     */
    @JSONField(name = "avatar")
    public String avatar;

    /**
     * 用户ID
     */
    @JSONField(name = "leaveId")
    public String leaveId;

    public ChangeRoomAnchorData(String pAnchorId, String pNickName, String pAvatar, String pLeaveId) {
        this.memberId = pAnchorId;
        this.nickName = pNickName;
        this.avatar = pAvatar;
        this.leaveId = pLeaveId;
    }
}
