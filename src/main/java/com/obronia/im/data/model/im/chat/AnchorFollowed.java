/*
 * Maps a JSON object's anchorId, nickname and memberId onto numeric and string fields.
 */
package com.obronia.im.data.model.im.chat;

import com.alibaba.fastjson.annotation.JSONField;

public class AnchorFollowed {

    @JSONField(name = "anchorId")
    public long anchorId;
    @JSONField(name = "nickname")
    public String nickname;
    @JSONField(name = "memberId")
    public long memberId;
}
