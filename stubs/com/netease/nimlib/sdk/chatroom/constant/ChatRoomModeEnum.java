// Stand-in for NetEase NIM com.netease.nimlib.sdk.chatroom.constant.ChatRoomModeEnum: which rooms to exit.
package com.netease.nimlib.sdk.chatroom.constant;

public enum ChatRoomModeEnum {
    DEPENDENT,
    INDEPENDENT,
    ALL
}
