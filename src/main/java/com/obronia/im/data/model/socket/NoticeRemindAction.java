/*
 * fastjson payload that holds three on/off switches for reminders: chat, messages and the website.
 */
package com.obronia.im.data.model.socket;

import com.alibaba.fastjson.annotation.JSONField;

public class NoticeRemindAction {

    /**
     * chat : true
     * message : true
     * website : true
     */

    @JSONField(name = "chat")
    public boolean chat;
    @JSONField(name = "message")
    public boolean message;
    @JSONField(name = "website")
    public boolean website;
}
