// Stand-in for NetEase NIM com.netease.nimlib.sdk.chatroom.model.CustomChatRoomMessageConfig.
package com.netease.nimlib.sdk.chatroom.model;

import java.io.Serializable;

public class CustomChatRoomMessageConfig implements Serializable {
    /** Keep the message out of the room history. */
    public boolean skipHistory;
}
