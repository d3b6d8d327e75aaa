/*
 * Holds a mic status; isOpen is true only when status is 0.
 */
package com.obronia.im.data.model.im.chat;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * {"status":"1"}
 */
public class MicStatus {

    @JSONField(name = "status")
    public long status;

    public boolean isOpen(){
        return status == 0;
    }
}
