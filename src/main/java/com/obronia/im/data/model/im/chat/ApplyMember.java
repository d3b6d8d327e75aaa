/*
 * Maps a JSON object's memberId and nickname onto a numeric id and a string.
 */
package com.obronia.im.data.model.im.chat;

import com.alibaba.fastjson.annotation.JSONField;

public class ApplyMember {

    @JSONField(name = "memberId")
    public long memberId;
    @JSONField(name = "nickname")
    public String nickname;
}
