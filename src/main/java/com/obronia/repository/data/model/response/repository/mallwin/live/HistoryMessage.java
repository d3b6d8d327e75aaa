/*
 * One past chat message bound from JSON, with sender identity, level and vipId, a message type, a
 * send time and a payload.
 */
package com.obronia.repository.data.model.response.repository.mallwin.live;

import com.alibaba.fastjson.annotation.JSONField;

public class HistoryMessage {
    @JSONField(name = "msgUuid")
    public String msgUuid;
    @JSONField(name = "fromId")
    public String fromId;
    @JSONField(name = "fromNick")
    public String fromNick;
    @JSONField(name = "fromAvatar")
    public String fromAvatar;
    @JSONField(name = "anchorId")
    public String anchorId;
    @JSONField(name = "roleId")
    public String roleId;
    @JSONField(name = "level")
    public int level;
    @JSONField(name = "vipId")
    public int vipId;
    @JSONField(name = "msgType")
    public int msgType;
    @JSONField(name = "sendTime")
    public long sendTime;
    /**
     * Typed as Object, so fastjson fills it with whatever structure the payload has, such as a
     * JSONObject for an object; readers check its type before casting.
     */
    @JSONField(name = "data")
    public Object data;
    @JSONField(name = "terminal")
    public String terminal;
    @JSONField(name = "linkType")
    public String linkType;//联系消息类型
}
