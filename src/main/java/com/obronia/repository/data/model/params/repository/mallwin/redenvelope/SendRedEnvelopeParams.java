/*
 * Request body for sending a red envelope, made of an amount, a room or anchor ID and a game ID.
 */
package com.obronia.repository.data.model.params.repository.mallwin.redenvelope;

import com.alibaba.fastjson.annotation.JSONField;

public class SendRedEnvelopeParams {
    /**
     * 金额 (单位分，前端大于等于100以上输入)
     */
    @JSONField(name = "amount")
    public Long amount;

    /**
     * 房间号(或主播ID)
     */
    @JSONField(name = "anchorId")
    public Integer anchorId;

    /**
     * 游戏Id 跟包红包有关...
     */
    @JSONField(name = "gameId")
    public long gameId = 0;

    /**
     * Leaves gameId at its initial value of 0, so this equals the three-argument form called with
     * 0.
     */
    public SendRedEnvelopeParams(Long amount, Integer anchorId) {
        this.amount = amount;
        this.anchorId = anchorId;
    }

    /**
     * amount and anchorId are boxed and accept null; gameId is primitive and always holds a
     * number.
     */
    public SendRedEnvelopeParams(Long amount, Integer anchorId, long gameId) {
        this.amount = amount;
        this.anchorId = anchorId;
        this.gameId = gameId;
    }
}
