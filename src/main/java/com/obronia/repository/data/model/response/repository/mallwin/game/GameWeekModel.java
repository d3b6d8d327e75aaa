/*
 * Holds one settle date's totals: amount bought, amount won and purchase count, all as strings
 * from the response.
 */
package com.obronia.repository.data.model.response.repository.mallwin.game;

import com.alibaba.fastjson.annotation.JSONField;

public class GameWeekModel {
    @JSONField(name = "settleDate")
    public String settleDate;
    @JSONField(name = "buyAmount")
    public String buyAmount;
    @JSONField(name = "winAmount")
    public String winAmount;
    @JSONField(name = "buyCount")
    public String buyCount;
}
