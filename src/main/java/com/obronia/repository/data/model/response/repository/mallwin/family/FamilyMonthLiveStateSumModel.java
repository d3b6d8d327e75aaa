/*
 * Holds the month's summed live stats across family members: total amount, member count, gift and
 * tickets amounts and gift count. Each value is a string that callers must parse before doing
 * arithmetic.
 */
package com.obronia.repository.data.model.response.repository.mallwin.family;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 家族--成员本月直播汇总
 */
public class FamilyMonthLiveStateSumModel {
    @JSONField(name = "amountCount")
    public String amountCount;
    @JSONField(name = "memberCount")
    public String memberCount;
    @JSONField(name = "giftAmountCount")
    public String giftAmountCount;
    @JSONField(name = "ticketsAmountCount")
    public String ticketsAmountCount;
    @JSONField(name = "giftNumberCount")
    public String giftNumberCount;
}
