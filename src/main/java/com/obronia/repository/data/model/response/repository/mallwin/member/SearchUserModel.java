/*
 * One user search hit parsed from JSON, with a helper for the display name.
 */
package com.obronia.repository.data.model.response.repository.mallwin.member;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;

public class SearchUserModel {
    @JSONField(name = "memberId")
    public String memberId;

    @JSONField(name = "nickname")
    public String nickname;

    @JSONField(name = "avatar")
    public String avatar;

    @JSONField(name = "level")
    public int level;

    @JSONField(name = "isAnchor")
    public boolean isAnchor;

    @JSONField(name = "anchorLevel")
    public int anchorLevel;

    /**
     * 0 未直播, 1 直播中
     */
    @JSONField(name = "liveStatus")
    public String liveStatus;

    /**
     * Cuts by code points at 13, so a 14-code-point name shows its first 13 plus "...". A null or
     * empty name gives an empty string.
     */
    public String getShowName() {
        String nickname = TextUtils.isEmpty(this.nickname) ? "" : this.nickname;
        if (nickname.codePointCount(0, nickname.length()) > 13) {
            nickname = nickname.substring(0, nickname.offsetByCodePoints(0, 13)) + "...";
        }
        return nickname;
    }

}
