/*
 * Binds the JSON key amount to a single string field through fastjson.
 */
package com.obronia.repository.data.model.response.repository.redenvelope;

import com.alibaba.fastjson.annotation.JSONField;

public class VieRedEnvelopeModel {
    @JSONField(name = "amount")
    public String amount;
}
