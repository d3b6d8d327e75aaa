/*
 * Generic envelope for a notice socket frame: the sender member id, an action code, a timestamp
 * and a payload. The caller chooses the payload type T, for example OperateMemberAction for the
 * shotoff sample below.
 */
package com.obronia.im.data.model.socket;

import com.alibaba.fastjson.annotation.JSONField;

public class NoticeWsMessage<T> {

    /**
     * memberId : 65
     * action : member_shotoff
     * time : 1541464824492
     * payload : {"expireTime":1545370623650,"status":0,"reason":"举报"}
     */

    @JSONField(name = "memberId")
    public String memberId;
    @JSONField(name = "action")
    public String action;
    @JSONField(name = "time")
    public long time;
    @JSONField(name = "payload")
    public T data;

    /**
     * Live-status action codes, kept apart from the NoticeWsCode values.
     */
    public interface WsMessageAction {
        String READY_LIVE = "ready_live";
        String START_LIVE = "start_live";
        String END_LIVE = "end_live";
    }

}
