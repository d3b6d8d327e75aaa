/*
 * Holds one member's stream pull addresses at several quality levels, plus the pull protocol, each
 * as a separate string from JSON; nothing here chooses between them.
 */
package com.obronia.im.data.model.im.chat;

import com.alibaba.fastjson.annotation.JSONField;

public class LivePullUrl {

    @JSONField(name = "memberId")
    public long memberId;
    @JSONField(name = "fluentPullUrl")
    public String fluentPullUrl;
    @JSONField(name = "sdPullUrl")
    public String sdPullUrl;
    @JSONField(name = "highPullUrl")
    public String highPullUrl;
    @JSONField(name = "hdPullUrl")
    public String hdPullUrl;
    @JSONField(name = "originPullUrl")
    public String originPullUrl;
    @JSONField(name = "pullProtocol")
    public String pullProtocol;
}
