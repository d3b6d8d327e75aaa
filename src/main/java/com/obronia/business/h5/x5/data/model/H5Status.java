/*
 * Fastjson model that holds one boolean under the key "status".
 */
package com.obronia.business.h5.x5.data.model;

import com.alibaba.fastjson.annotation.JSONField;

public class H5Status {
    @JSONField(name = "status")
    public boolean status;

    public H5Status(boolean status) {
        this.status = status;
    }
}
