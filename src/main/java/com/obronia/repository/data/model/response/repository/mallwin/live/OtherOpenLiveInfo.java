/*
 * Fastjson model carrying the uuid, ts, random and showtype strings, a boolean isOtherOpen and a
 * nested OtherOpenLive object.
 */
package com.obronia.repository.data.model.response.repository.mallwin.live;

import com.alibaba.fastjson.annotation.JSONField;
import com.obronia.repository.data.model.params.repository.mallwin.live.OtherOpenLive;

public class OtherOpenLiveInfo {
    @JSONField(name = "uuid")
    public String uuid;
    @JSONField(name = "ts")
    public String ts;
    @JSONField(name = "random")
    public String random;
    @JSONField(name = "showtype")
    public String showtype;
    @JSONField(name = "isOtherOpen")
    public boolean isOtherOpen;
    @JSONField(name = "otherOpenLive")
    public OtherOpenLive otherOpenLive;
}
