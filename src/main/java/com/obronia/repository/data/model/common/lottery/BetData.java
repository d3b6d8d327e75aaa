/*
 * One bet entry: a long amount placed on a play type id, each bound to its JSON key.
 */
package com.obronia.repository.data.model.common.lottery;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 投注单包含数据
 */
public class BetData {
    @JSONField(name = "amount")
    public long amount;
    @JSONField(name = "playTypeId")
    public long playTypeId;
}
