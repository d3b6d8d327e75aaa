/*
 * Holds a ticket count and a result flag as boxed types, so either one stays null when its key is
 * missing.
 */
package com.obronia.repository.data.model.response.repository.mallwin.member;

import com.alibaba.fastjson.annotation.JSONField;

public class CheckThirdTicketModel {
    @JSONField(name = "ticket")
    public Integer ticket;

    @JSONField(name = "result")
    public Boolean result;
}
