/*
 * Maps a reward win's anchor id, member id, nickname, avatar, multiple and amount from JSON.
 * multiple and amount stay strings, so any arithmetic on them needs parsing first.
 */
package com.obronia.im.data.model.im.chat;

import com.alibaba.fastjson.annotation.JSONField;

public class RewardWinning {

    @JSONField(name = "anchorId")
    public String anchorId;

    @JSONField(name = "memberId")
    public long memberId;
    @JSONField(name = "nickname")
    public String nickname;

    /**
     * 打赏会员头像
     */
    @JSONField(name = "avatar")
    public String avatar;

    /**
     * 中奖倍数
     */
    @JSONField(name = "multiple")
    public String multiple;

    /**
     * 中奖金额
     */
    @JSONField(name = "amount")
    public String amount;
}
