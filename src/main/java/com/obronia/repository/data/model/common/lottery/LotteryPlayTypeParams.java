/*
 * Request body carrying only the lottery id, serialized under the key lotteryId.
 */
package com.obronia.repository.data.model.common.lottery;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 玩法列表
 */
public class LotteryPlayTypeParams {
    @JSONField(name = "lotteryId")
    public String lotteryId;
}
