/*
 * Reports a member being added to or removed from the room managers.
 */
package com.obronia.im.data.model.im.chat;

import com.alibaba.fastjson.annotation.JSONField;

public class RoomManagerStatus {
    /**
     * 状态(1：增加， 2：删除)
     */
    @JSONField(name = "status")
    public int status;
    /**
     * 会员编号
     */
    @JSONField(name = "memberId")
    public String memberId;
    /**
     * 会员昵称
     */
    @JSONField(name = "nickname")
    public String nickname;
    /**
     * 会员头像编号
     */
    @JSONField(name = "avatar")
    public String avatar;

    /**
     * Only status 1 counts as an add; 2 and any other value return false.
     */
    public boolean isAdd(){
        return status == 1;
    }
}
