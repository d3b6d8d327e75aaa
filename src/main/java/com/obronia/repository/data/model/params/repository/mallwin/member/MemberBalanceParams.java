/*
 * Member balance query holding one gameId, kept as a string rather than parsed to a number.
 */
package com.obronia.repository.data.model.params.repository.mallwin.member;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 用户余额
 */

public class MemberBalanceParams {

    @JSONField(name = "gameId")
    public String gameId;


    public MemberBalanceParams(String gameId) {
        this.gameId = gameId;
    }
}
