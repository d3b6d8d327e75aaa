/*
 * Pairs a module code with an integer state, as parsed by fastjson.
 */
package com.obronia.repository.data.model.response.repository.mallwin.resource;

import com.alibaba.fastjson.annotation.JSONField;

public class AppModulesModel {

    @JSONField(name = "code")
    public String code;
    @JSONField(name = "state")
    public int state;

}
