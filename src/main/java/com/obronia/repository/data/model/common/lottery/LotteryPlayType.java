/*
 * JSON model describing one play type: its numeric id, its display name, the group it belongs to
 * and a number string.
 */
package com.obronia.repository.data.model.common.lottery;

import com.alibaba.fastjson.annotation.JSONField;

public class LotteryPlayType {
    @JSONField(name = "playTypeId")
    public long playTypeId;
    @JSONField(name = "playTypeName")
    public String playTypeName;
    @JSONField(name = "groupName")
    public String groupName;
    @JSONField(name = "number")
    public String number;
}
