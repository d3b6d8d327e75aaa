/*
 * Represents one chat message decoded from JSON. getContent turns a "[[T]]"-prefixed payload into
 * short display text, and equals uses the server id when it is set and the sender otherwise.
 */
package com.obronia.repository.data.model.response.repository.mallwin.notice;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 聊天内容model
 *
 */

public class ChatModel {

    //发送者的id
    @JSONField(name = "sendId")
    public String sendId;

    //发送的内容
    @JSONField(name = "content")
    public String content;

    @JSONField(name = "id")
    public String id;

    /**
     * 发送的时间
     */
    @JSONField(name = "sendTime")
    public long sendTime;

    /**
     * avatar
     */
    @JSONField(name = "avatar")
    public String avatar;

    /**
     * sendName
     */
    @JSONField(name = "sendName")
    public String sendName;

    @JSONField(name = "unRead")
    public int unRead;

    /**
     * Has no JSON key mapping here; it starts as success and changes only through setMsgStatus.
     */
    public MsgStatusEnum msgStatusEnum = MsgStatusEnum.success;

    public ChatModel(String sendId, String content, long sendTime) {
        this.sendId = sendId;
        this.content = content;
        this.sendTime = sendTime;
    }

    /**
     * Same as the three-argument constructor, so id stays null and equals falls back to sendId.
     */
    public static ChatModel buildHistory(String sendId, String content, long sendTime) {
        return new ChatModel(sendId, content, sendTime);
    }

    public ChatModel() {

    }


    /**
     * Content without the "[[T]]" marker is returned unchanged.
     */
    public String getContent() {
        if (content.startsWith("[[T]]")){
            // Drops the 5-character marker and replaces the first literal backslash-r-backslash-n
            // text with a space, so "[[T]]Hi\r\nall[[x]]" becomes "Hi all[[x]]".
            String temp = content.substring(5, content.length()).replaceFirst("\\\\r\\\\n", " ");

            // Cuts at the next "[[", so "Hi all[[x]]" yields "Hi all"; with no "[[" the whole rest
            // is kept.
            int index =  temp.indexOf("[[");

            if (index == -1){
                index = temp.length();
            }
            return temp.subSequence(0,index).toString();
        }
        return content;
    }

    public void clearTime() {
        this.sendTime = 0;
    }

    public void setMsgStatus(MsgStatusEnum msgStatusEnum) {
        this.msgStatusEnum = msgStatusEnum;
    }

    @Override
    public boolean equals(Object o) {

        if (this == o) return  true;
        if ((o == null) || getClass() != o.getClass()) return false;

        ChatModel chatModel = (ChatModel) o;
        // Only this object's id decides; the other object's sendId is not looked at when this id
        // is set.
        if (id != null) {
            return id.equals(chatModel.id);
        }

        return sendId.equals(chatModel.sendId);
    }
}
