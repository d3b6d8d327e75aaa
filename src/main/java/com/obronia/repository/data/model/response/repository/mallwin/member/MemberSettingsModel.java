/*
 * Per-member settings, where update applies one settings change and reports whether anything
 * actually changed.
 */
package com.obronia.repository.data.model.response.repository.mallwin.member;

import com.obronia.repository.data.model.params.repository.mallwin.notice.SetUserSettingsParams;

public class MemberSettingsModel {
    public Integer id;

    /**
     * isOpenFriendChat：  true 开启好友聊天   false：  不开启
     */
    public boolean isOpenFriendChat;


    public void setOpenFriendChat(boolean b) {
        isOpenFriendChat = b;
    }

    /**
     * Maps state 1 to true and any other value to false. When that equals the current value, it
     * returns false without writing, so state 1 while the setting is already on gives false.
     */
    public boolean setOpenFriendChat(int state) {
        if (isOpenFriendChat == (state == 1)) {
            return false;
        }
        isOpenFriendChat = state == 1;
        return true;
    }

    public boolean update(SetUserSettingsParams params) {
        // Handles only type 1. Any other type leaves the settings untouched and returns false.
        switch (params.type) {
            case 1: {
                return setOpenFriendChat(params.state);
            }
        }
        return false;
    }

}
