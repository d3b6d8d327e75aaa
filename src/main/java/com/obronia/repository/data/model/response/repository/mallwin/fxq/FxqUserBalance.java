/*
 * Holds a user's income, balance and gameCoin values from a response, each as an unparsed string.
 */
package com.obronia.repository.data.model.response.repository.mallwin.fxq;

import com.alibaba.fastjson.annotation.JSONField;

public class FxqUserBalance {

    @JSONField(name = "income")
    public String income;

    @JSONField(name = "balance")
    public String balance;

    @JSONField(name = "gameCoin")
    public String gameCoin;
}
