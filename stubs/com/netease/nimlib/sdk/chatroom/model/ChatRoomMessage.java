// Stand-in for NetEase NIM com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage: a chat-room message
// with its remote extension.
package com.netease.nimlib.sdk.chatroom.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.io.Serializable;
import java.util.Map;
import java.util.UUID;

public class ChatRoomMessage implements Serializable {
    private final String uuid = UUID.randomUUID().toString().replace("-", "");
    private final long time = System.currentTimeMillis();
    private final String sessionId;
    private Map<String, Object> remoteExtension;
    private CustomChatRoomMessageConfig chatRoomConfig;

    public ChatRoomMessage(String roomId, MsgAttachment attachment) {
        // The attachment is not kept in this stub, unlike NIM, whose message returns it from
        // getAttachment.
        this.sessionId = roomId;
    }

    public String getUuid() {
        return uuid;
    }

    public long getTime() {
        return time;
    }

    public String getSessionId() {
        return sessionId;
    }

    public SessionTypeEnum getSessionType() {
        return SessionTypeEnum.ChatRoom;
    }

    public Map<String, Object> getRemoteExtension() {
        return remoteExtension;
    }

    public void setRemoteExtension(Map<String, Object> remoteExtension) {
        this.remoteExtension = remoteExtension;
    }

    public CustomChatRoomMessageConfig getChatRoomConfig() {
        return chatRoomConfig;
    }

    public void setChatRoomConfig(CustomChatRoomMessageConfig chatRoomConfig) {
        this.chatRoomConfig = chatRoomConfig;
    }
}
