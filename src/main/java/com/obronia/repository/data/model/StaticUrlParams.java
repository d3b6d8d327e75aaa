/*
 * fastjson payload holding a client name and an optional code, serialized under the keys
 * client_name and code.
 */
package com.obronia.repository.data.model;

import com.alibaba.fastjson.annotation.JSONField;

public class StaticUrlParams {
    @JSONField(name = "client_name")
    public String clientName;

    @JSONField(name = "code")
    public String code;

    public StaticUrlParams(String clientName) {
        this.clientName = clientName;
    }

    public StaticUrlParams(String clientName, String code) {
        this.clientName = clientName;
        this.code = code;
    }
}
