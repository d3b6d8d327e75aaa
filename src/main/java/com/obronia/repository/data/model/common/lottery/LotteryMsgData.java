/*
 * JSON model of one number string and the long amount placed on it.
 */
package com.obronia.repository.data.model.common.lottery;

import com.alibaba.fastjson.annotation.JSONField;

//一组号码参与的金额
public class LotteryMsgData {
    @JSONField(name = "number")
    public String number;

    @JSONField(name = "amount")
    public long amount;
}
