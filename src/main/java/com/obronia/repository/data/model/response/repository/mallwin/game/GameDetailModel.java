/*
 * Holds one settled game record (settle time, id, win value and amount), each as a string from the
 * response.
 */
package com.obronia.repository.data.model.response.repository.mallwin.game;

import com.alibaba.fastjson.annotation.JSONField;

public class GameDetailModel {
    @JSONField(name = "settleTime")
    public String settleTime;
    @JSONField(name = "id")
    public String id;
    @JSONField(name = "win")
    public String win;
    @JSONField(name = "amount")
    public String amount;
}
