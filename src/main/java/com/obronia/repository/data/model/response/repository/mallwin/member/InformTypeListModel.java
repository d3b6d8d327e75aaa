/*
 * Pairs a numeric id with a name, both read from the JSON keys of the same names.
 */
package com.obronia.repository.data.model.response.repository.mallwin.member;

import com.alibaba.fastjson.annotation.JSONField;

public class InformTypeListModel {
    @JSONField(name = "id")
    public int id;

    @JSONField(name = "name")
    public String name;
}
