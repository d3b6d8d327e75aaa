/*
 * A set of restriction flags, one boolean per JSON key; a key missing from the payload leaves its
 * flag at the Java default of false.
 */
package com.obronia.repository.data.model.response.repository.mallwin.live;

import com.alibaba.fastjson.annotation.JSONField;

public class ForbidStatus {
    @JSONField(name = "deleteAvatar")
    public boolean deleteAvatar;
    @JSONField(name = "deleteNickname")
    public boolean deleteNickname;
    @JSONField(name = "roomMute")
    public boolean roomMute;
    @JSONField(name = "forbid")
    public boolean forbid;
    @JSONField(name = "forbidLive")
    public boolean forbidLive;
    @JSONField(name = "kickOutRoom")
    public boolean kickOutRoom;
    @JSONField(name = "mute")
    public boolean mute;
}
