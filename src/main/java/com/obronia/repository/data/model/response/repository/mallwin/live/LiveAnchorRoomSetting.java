/*
 * Host room settings bound from JSON by fastjson; the field initializers give false or "" when a
 * key is missing, and masterSwitch, which has no initializer, defaults to false.
 */
package com.obronia.repository.data.model.response.repository.mallwin.live;

import com.alibaba.fastjson.annotation.JSONField;

public class LiveAnchorRoomSetting {


    @JSONField(name = "isPrivacyMode")
    public boolean isPrivacyMode = false;
    /**
     * Despite its name, this is a String holding the "pwd" value, the private-mode password, not a
     * flag.
     */
    @JSONField(name = "pwd")
    public String isPwd = "";//隐私密码
    @JSONField(name = "isOpenVoiceLock")
    public boolean isOpenVoiceLock = false;//开启开播锁定声音，关闭开播锁定声音
    @JSONField(name = "isMustOpenVoiceLock")
    public boolean isMustOpenVoiceLock = false;//锁定房间声音
    @JSONField(name = "isOpenVoiceLockValidTime")
    public boolean isOpenVoiceLockValidTime = false;//锁定房间声音有效时间
    @JSONField(name = "voiceLinkApplySettingAll")
    public boolean voiceLinkApplySettingAll = false;//开启开关（当前房间）
    @JSONField(name = "voiceLinkApplySettingFollow")
    public boolean voiceLinkApplySettingFollow = false;//开播关注主播

    @JSONField(name = "masterSwitch")
    public boolean masterSwitch;//总开关
}
