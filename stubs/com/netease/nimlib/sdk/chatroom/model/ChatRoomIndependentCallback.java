// Stand-in for NetEase NIM com.netease.nimlib.sdk.chatroom.model.ChatRoomIndependentCallback: gives the
// room addresses for entering without a login (independent mode).
package com.netease.nimlib.sdk.chatroom.model;

import java.util.List;

public interface ChatRoomIndependentCallback {
    List<String> getChatRoomLinkAddresses(String roomId, String account);
}
