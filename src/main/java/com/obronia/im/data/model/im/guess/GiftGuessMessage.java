/*
 * Carries a single remark string, read from the JSON key remark.
 */
package com.obronia.im.data.model.im.guess;

import com.alibaba.fastjson.annotation.JSONField;

public class GiftGuessMessage {

    //竞猜说明
    @JSONField(name = "remark")
    public String remark;

}
