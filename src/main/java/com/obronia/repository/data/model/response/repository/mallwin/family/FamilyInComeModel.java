/*
 * Carries three royalty values from a response (standard, gift and tickets), each kept as an
 * unparsed string filled by fastjson.
 */
package com.obronia.repository.data.model.response.repository.mallwin.family;

import com.alibaba.fastjson.annotation.JSONField;

public class FamilyInComeModel {

    @JSONField(name = "standardsRoyalty")
    public String standardsRoyalty;
    @JSONField(name = "giftRoyalty")
    public String giftRoyalty;
    @JSONField(name = "ticketsRoyalty")
    public String ticketsRoyalty;

}
