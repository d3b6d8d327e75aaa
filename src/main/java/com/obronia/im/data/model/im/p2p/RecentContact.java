package com.obronia.im.data.model.im.p2p;

import com.obronia.repository.data.model.response.repository.mallwin.notice.MsgStatusEnum;

/**
 * One row of the recent-session list: the contact, the last message and its send state.
 */
public interface RecentContact {

    String getContactId();

    String getFromAccount();

    String getFromNick();

    SessionTypeEnum getSessionType();

    String getRecentMessageId();

    MsgTypeEnum getMsgType();

    MsgStatusEnum getMsgStatus();

    /**
     * Apart from the tag and clearTime, the status is the only state a holder can change.
     */
    void setMsgStatus(MsgStatusEnum status);

    int getUnreadCount();

    String getContent();

    long getTime();

    /**
     * The tag has no meaning here; it belongs to the caller.
     */
    void setTag(long tag);

    long getTag();

    void clearTime();
}
