/*
 * Holds the member part of VipMemberInfo: an id, a nickname and a recharge total that reads as 0
 * when absent.
 */
package com.obronia.repository.data.model.response.repository.mallwin.vip;

import com.alibaba.fastjson.annotation.JSONField;

public class VipMember {

    @JSONField(name = "memberId")
    public String memberId;
    @JSONField(name = "nickName")
    public String nickName;
    @JSONField(name = "totalRechargeAmount")
    public long totalRechargeAmount;
}
