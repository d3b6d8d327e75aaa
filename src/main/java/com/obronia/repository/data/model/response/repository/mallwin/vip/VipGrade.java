/*
 * Describes one VIP grade as fastjson parses it, bundling its VipAuthority entries, KeyValue name
 * pairs, font colour and VipIcon strings with plain numeric fields.
 */
package com.obronia.repository.data.model.response.repository.mallwin.vip;

import com.alibaba.fastjson.annotation.JSONField;
import com.obronia.repository.data.model.response.common.KeyValue;

import java.util.List;

public class VipGrade {

    @JSONField(name = "authority")
    public List<VipAuthority> authority;
    @JSONField(name = "fontColor")
    public String fontColor;
    @JSONField(name = "gradeName")
    public List<KeyValue> gradeName;
    @JSONField(name = "ico")
    public VipIcon ico;
    @JSONField(name = "id")
    public int id;
    @JSONField(name = "joinAnimation")
    public int joinAnimation;
    @JSONField(name = "relegationReminder")
    public long relegationReminder;
    /**
     * Primitive fields such as this one read as 0 when the key is absent, so a 0 cannot be told
     * apart from a missing value.
     */
    @JSONField(name = "totalRechargeAmount")
    public long totalRechargeAmount;
    @JSONField(name = "type")
    public int type;
    @JSONField(name = "upgradeReminder")
    public long upgradeReminder;
    @JSONField(name = "weight")
    public int weight;
}
