/*
 * Request body for creating a recharge order from a channel ID, an order amount, the amount
 * actually paid and a payment proof string.
 */
package com.obronia.repository.data.model.params.repository.mallwin.pay;

import com.alibaba.fastjson.annotation.JSONField;

public class CreateOrderParams {
    /**
     * 充值渠道Id(1：hff，2：rcm)
     */
    @JSONField(name = "RechargeChannelId")
    public long RechargeChannelId;

    /**
     * 充值订单金额
     */
    @JSONField(name = "RechargeAmount")
    public long RechargeAmount;

    /**
     * 实际支付金额
     */
    @JSONField(name = "PayAmount")
    public double PayAmount;

    /**
     * 支付凭证
     */
    @JSONField(name = "pId")
    public String pId;

    /**
     * The parameter names differ in case from the capitalised fields, so plain assignment needs no
     * "this." prefix. RechargeAmount is a long while PayAmount is a double, so the paid amount can
     * carry fractions.
     */
    public CreateOrderParams(long rechargeChannelId, long rechargeAmount, double payAmount, String pId) {
        RechargeChannelId = rechargeChannelId;
        RechargeAmount = rechargeAmount;
        PayAmount = payAmount;
        this.pId = pId;
    }
}
