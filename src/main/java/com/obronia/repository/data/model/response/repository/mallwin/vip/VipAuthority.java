/*
 * Holds one VIP authority entry parsed by fastjson: an id, a weight and a name given as a list of
 * KeyValue pairs.
 */
package com.obronia.repository.data.model.response.repository.mallwin.vip;

import com.alibaba.fastjson.annotation.JSONField;
import com.obronia.repository.data.model.response.common.KeyValue;

import java.util.List;

public class VipAuthority {

    @JSONField(name = "id")
    public int id;
    @JSONField(name = "name")
    public List<KeyValue> name;
    @JSONField(name = "weight")
    public int weight;
}
