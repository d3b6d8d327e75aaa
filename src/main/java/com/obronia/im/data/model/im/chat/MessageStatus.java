/*
 * Reports the outcome of a sent message, identified by its uuid.
 */
package com.obronia.im.data.model.im.chat;

import com.alibaba.fastjson.annotation.JSONField;

public class MessageStatus {
    /**
     * uuid 消息对象唯一标识
     */
    @JSONField(name = "msgUuid")
    public String msgUuid;
    /**
     * status 消息状态：0：失败，1：成功
     */
    @JSONField(name = "status")
    public int status;

    /**
     * Only status 1 means success; 0 and any other value count as not normal.
     */
    public boolean isNormal(){
        return status == 1;
    }
}
