/*
 * Maps a grant response: a giveAmount defaulting to 0 when absent, plus a nested Subsidy record.
 */
package com.obronia.repository.data.model.response.repository.mallwin.activity;

import com.alibaba.fastjson.annotation.JSONField;

public class BankruptcyGrant {

    @JSONField(name = "giveAmount")
    public long giveAmount = 0;

    @JSONField(name = "subsidy")
    public Subsidy subsidy;

}
