/*
 * JSON model of a bet slip for one anchor and period, holding a win/lose total as a double and the
 * list of BetData entries it contains.
 */
package com.obronia.repository.data.model.common.lottery;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 投注单数据
 */
public class LotteryBetData {
    @JSONField(name = "anchorId")
    public long anchorId;
    @JSONField(name = "period")
    public String period;
    @JSONField(name = "winLoseAmount")
    public double winLoseAmount;
    @JSONField(name = "bet")
    public List<BetData> bet;
}
