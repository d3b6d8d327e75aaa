/*
 * Gift-giving request that parses the amount and gameId from strings.
 */
package com.obronia.repository.data.model.params.repository.mallwin.member;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 礼物-赠送
 */
public class GivingMoneyParams {

    @JSONField(name = "toMemberId")
    public int toMemberId;
    @JSONField(name = "amount")
    public double amount;
    @JSONField(name = "gameId")
    public int gameId;


    public GivingMoneyParams(int toMemberId, String amount, String gameId) {
        this.toMemberId = toMemberId;
        try {
            // If amount fails to parse, gameId is never parsed and both stay 0; if only gameId
            // fails, the parsed amount is kept.
            this.amount = Double.parseDouble(amount);
            this.gameId = Integer.parseInt(gameId);
        } catch (Exception e) {
            this.gameId = 0;
            e.printStackTrace();
        }
    }
}
