package com.obronia.im.data.model.im;

import java.util.List;

/**
 * The NIM chat room of one anchor: room id, app key and the independent-mode addresses used
 * without an account.
 */
public class IMRoomConfig {
    // 主播id
    public String memberId;
    public String nickname;
    public String avatar;
    // 云信聊天室id
    public String yxChatroomId;
    /**
     * Plain fields with no defaults: each stays null until set, and nothing is copied or checked.
     */
    public List<String> addr;
    public String appKey;
}
