/*
 * Groups the string fields that VipGrade holds under its ico key, each read from its @JSONField
 * name; fastjson leaves any missing key null.
 */
package com.obronia.repository.data.model.response.repository.mallwin.vip;

import com.alibaba.fastjson.annotation.JSONField;

public class VipIcon {

    @JSONField(name = "barrageBg")
    public String barrageBg;
    @JSONField(name = "chatBg")
    public String chatBg;
    @JSONField(name = "crown")
    public String crown;
    @JSONField(name = "joinRoom")
    public String joinRoom;
    @JSONField(name = "joinRoomSvg")
    public String joinRoomSvg;
    @JSONField(name = "level")
    public String level;
    @JSONField(name = "list")
    public String list;

}
