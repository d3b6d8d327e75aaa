/*
 * Adapts a single chat message to the RecentContact interface so it can be listed beside other
 * recent contacts. The two static factories set the starting status: buildHistory keeps the
 * default success, and buildSend marks the message as sending until setMsgStatus moves it on. Only
 * contact id, nickname, content, time and status carry data. The other getters return null or
 * zero, and setTag ignores its argument.
 */
package com.obronia.im.data.model.im.p2p;

import com.obronia.repository.data.model.response.repository.mallwin.notice.MsgStatusEnum;

public class MessageModel implements RecentContact {

    String contactId;
    String nickname;
    String content;
    long time;
    /**
     * Default for history messages; the five-argument constructor overwrites it with the status
     * passed in.
     */
    MsgStatusEnum msgStatus = MsgStatusEnum.success;
    String messageId;

    /**
     * The constructors are private, so instances come only from buildHistory and buildSend.
     */
    private MessageModel(String contactId, String nickname, String content, long time) {
        this.contactId = contactId;
        this.nickname = nickname;
        this.content = content;
        this.time = time;
    }

    private MessageModel(String contactId, String nickname, String content, long time, MsgStatusEnum msgStatus) {
        this.contactId = contactId;
        this.nickname = nickname;
        this.content = content;
        this.time = time;
        this.msgStatus = msgStatus;
    }

    public static MessageModel buildHistory(String contactId, String nickname, String content, long time) {
        return new MessageModel(contactId, nickname, content, time);
    }

    public static MessageModel buildSend(String contactId, String nickname, String content, long time) {
        return new MessageModel(contactId, nickname, content, time, MsgStatusEnum.sending);
    }

    @Override
    public String getContactId() {
        return contactId;
    }

    @Override
    public String getFromAccount() {
        return null;
    }

    @Override
    public String getFromNick() {
        return nickname;
    }

    @Override
    public SessionTypeEnum getSessionType() {
        return null;
    }

    @Override
    public String getRecentMessageId() {
        return null;
    }

    @Override
    public MsgTypeEnum getMsgType() {
        return null;
    }

    @Override
    public MsgStatusEnum getMsgStatus() {
        return msgStatus;
    }

    @Override
    public int getUnreadCount() {
        return 0;
    }

    @Override
    public String getContent() {
        return content;
    }

    @Override
    public long getTime() {
        return time;
    }

    @Override
    public void setTag(long tag) {

    }

    @Override
    public long getTag() {
        return 0;
    }

    @Override
    public void setMsgStatus(MsgStatusEnum status) {
        this.msgStatus = status;
    }

    @Override
    public void clearTime() {
        // After this call getTime returns 0 instead of the original timestamp.
        this.time = 0;
    }
}
