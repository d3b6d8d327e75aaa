/*
 * PK anchor read from JSON, with a countdown and a connection id.
 */
package com.obronia.repository.data.model.response.repository.mallwin.live;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * <pre>
 *      pk 主播
 * </pre>
 */
public class PKMemberModel {
    
    /**
     * avatar : 头像
     * nickname : 昵称
     */
    @JSONField(name = "avatar")
    public String avatar;
    @JSONField(name = "memberId")
    public long memberId;
    @JSONField(name = "nickname")
    public String nickname;
    //连麦倒计时
    @JSONField(name = "connectInterval")
    public int connectInterval;
    
    @JSONField(name = "connectId")
    public Long connectId;
    
    /**
     * Copies avatar, memberId, nickname and connectId but leaves connectInterval alone; a null
     * argument changes nothing.
     */
    public void update(PKMemberModel pkMemberModel){
        if (pkMemberModel != null) {
            avatar = pkMemberModel.avatar;
            memberId = pkMemberModel.memberId;
            nickname = pkMemberModel.nickname;
            connectId = pkMemberModel.connectId;
        }
    }
}
