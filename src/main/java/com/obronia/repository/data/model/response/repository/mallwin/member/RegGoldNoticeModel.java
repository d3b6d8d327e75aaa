/*
 * Holds a gold amount, a times count and a member id, plus a nested RegSigGold block, all read
 * from JSON with no logic.
 */
package com.obronia.repository.data.model.response.repository.mallwin.member;

import com.alibaba.fastjson.annotation.JSONField;

public class RegGoldNoticeModel {

    @JSONField(name = "gold")
    public long gold;

    @JSONField(name = "times")
    public int times;

    @JSONField(name = "regSigGold")
    public RegSigGold regSigGold;

    @JSONField(name = "memberId")
    public long memberId;

}
