/*
 * Holds a VIP id and a medal display flag, read from a response by fastjson.
 */
package com.obronia.repository.data.model.response.repository.mallwin.vip;

import com.alibaba.fastjson.annotation.JSONField;

public class VipInfo {

    @JSONField(name = "id")
    public int id;
    @JSONField(name = "isShowMedal")
    public boolean isShowMedal;
}
