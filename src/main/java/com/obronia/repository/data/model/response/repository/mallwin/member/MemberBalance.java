/*
 * Balance summary parsed from JSON. The money totals are kept as strings, alongside a
 * transfer-in-progress flag, an int recharge type and a flag for showing recharge. No logic runs
 * here, and callers read the fields directly.
 */
package com.obronia.repository.data.model.response.repository.mallwin.member;

import com.alibaba.fastjson.annotation.JSONField;

public class MemberBalance {
    @JSONField(name = "balance")
    public String balance;//余额

    @JSONField(name = "profit")
    public String profit;//累计收益

    @JSONField(name = "withdrawAmount")
    public String withdrawAmount;//累计提现

    @JSONField(name = "transfering")
    public boolean transfering;//转账中

    @JSONField(name = "totalConsumptionAmount")
    public String totalConsumptionAmount;//累计消费

    @JSONField(name = "rechargeType")
    public int rechargeType;//充值方式

    @JSONField(name = "isShowRecharge")
    public boolean isShowRecharge;//是否展示充值
}
