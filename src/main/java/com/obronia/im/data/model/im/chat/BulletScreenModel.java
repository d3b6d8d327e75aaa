/*
 * Maps the member id, nickname and content of a bullet-screen message from JSON, with memberId
 * held as a long.
 */
package com.obronia.im.data.model.im.chat;

import com.alibaba.fastjson.annotation.JSONField;

public class BulletScreenModel {
    /**
     * 会员编号
     */
    @JSONField(name = "memberId")
    public long memberId;
    /**
     * 会员昵称
     */
    @JSONField(name = "nickname")
    public String nickname;
    /**
     * 弹幕内容
     */
    @JSONField(name = "content")
    public String content;
}
