package com.obronia.im.data.model.im;

/**
 * A decoded chat-room message together with the NIM chat room id it came from (or was sent to).
 */
public class TopicMessage {
    public String topic;
    public ChatRoomData<Object> message;

    /**
     * A raw ChatRoomData is stored unchecked; data's real class still depends on msgType.
     */
    @SuppressWarnings("unchecked")
    public TopicMessage(String topic, ChatRoomData message) {
        this.topic = topic;
        this.message = message;
    }
}
