package com.obronia.im.data.model.im;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * One chat-room message as carried (encoded) in the "ext" extension of a NIM custom message;
 * msgType tells which payload type data holds (see ChatMessageUtils.processData).
 */
public class ChatRoomData<T> {
    /**
     * The type of data is erased at runtime, so receivers choose its class from msgType.
     */
    @JSONField(name = "msgType")
    public int msgType;
    @JSONField(name = "msgUuid")
    public String msgUuid;
    @JSONField(name = "sendTime")
    public long sendTime;
    // 发送端, e.g. "Android"
    @JSONField(name = "terminal")
    public String terminal;
    // Local-only display type; cleared before sending.
    @JSONField(name = "localType")
    public Integer localType;
    // 当前房间主播id
    @JSONField(name = "anchorId")
    public String anchorId;
    @JSONField(name = "fromId")
    public String fromId;
    @JSONField(name = "fromNick")
    public String fromNick;
    @JSONField(name = "fromAvatar")
    public String fromAvatar;
    // 最高角色id
    @JSONField(name = "roleId")
    public String roleId;
    // 用户等级, 主播取主播等级
    @JSONField(name = "level")
    public int level;
    // 佩戴勋章的会员等级
    @JSONField(name = "vipId")
    public int vipId;
    /**
     * Without a type reference, fastjson fills this with a JSONObject rather than T.
     */
    @JSONField(name = "data")
    public T data;
}
