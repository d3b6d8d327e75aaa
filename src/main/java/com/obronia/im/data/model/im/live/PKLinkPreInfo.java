/*
 * Describes a pending PK link between an initiating and an accepting room, each side with its
 * chatroom id, address list, member id, avatar and nickname. status holds a raw LinkStatus code
 * that getLinkStatus converts; interval, acceptSwitch and interactiveSwitch come straight from
 * JSON. The class has no checks, so both sides may be partly null when the JSON omits them.
 */
package com.obronia.im.data.model.im.live;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class PKLinkPreInfo {

    @JSONField(name = "id")
    public String id;
    @JSONField(name = "initiateYxChatroomId") // 直播通道
    public String initiateYxChatroomId;
    @JSONField(name = "initiateAddr")
    public List<String> initiateAddr;
    @JSONField(name = "initiateMemberId")
    public String initiateMemberId;
    @JSONField(name = "initiateAvatar")
    public String initiateAvatar;
    @JSONField(name = "initiateNickname")
    public String initiateNickname;

    /**
     * The accept-side fields mirror the initiate-side ones one for one, so a change to one side's
     * set usually needs the same change on the other.
     */
    @JSONField(name = "acceptYxChatroomId")
    public String acceptYxChatroomId;
    @JSONField(name = "acceptAddr")
    public List<String> acceptAddr;
    @JSONField(name = "acceptMemberId")
    public String acceptMemberId;
    @JSONField(name = "acceptAvatar")
    public String acceptAvatar;
    @JSONField(name = "acceptNickname")
    public String acceptNickname;
    /**
     * The annotation sits above the Javadoc, but it still applies to status, binding it to the
     * JSON key status.
     */
    @JSONField(name = "status")
    /**
     * 状态，详见 LinkStatus
     */
    public int status;
    @JSONField(name = "interval")
    public int interval;

    /**
     * 接收PK请求总开关:  0-关闭 1-开启
     */
    @JSONField(name = "acceptSwitch")
    public int acceptSwitch;

    /**
     * 互动模式总开关: 0-关闭 1-开启
     */
    @JSONField(name = "interactiveSwitch")
    public int interactiveSwitch;

    /**
     * Passes the raw code through LinkStatus.getStatus, so 4 gives ACCEPT while 0 or any code
     * above 6 gives CANCEL; the annotation keeps fastjson from treating it as a property.
     */
    @JSONField(serialize = false, deserialize = false)
    public LinkStatus getLinkStatus() {
        return LinkStatus.getStatus(status);
    }

    /**
     * Builds a log string from the fields, with nested lists printed through their own toString
     * and null values printed as null.
     */
    @Override
    public String toString() {
        return "PKLinkPreInfo{" +
                "id='" + id + '\'' +
                ", initiateYxChatroomId='" + initiateYxChatroomId + '\'' +
                ", initiateAddr=" + initiateAddr +
                ", initiateMemberId='" + initiateMemberId + '\'' +
                ", initiateAvatar='" + initiateAvatar + '\'' +
                ", initiateNickname='" + initiateNickname + '\'' +
                ", interactiveSwitch='" + interactiveSwitch + '\'' +
                ", acceptYxChatroomId='" + acceptYxChatroomId + '\'' +
                ", acceptAddr=" + acceptAddr +
                ", acceptMemberId='" + acceptMemberId + '\'' +
                ", acceptAvatar='" + acceptAvatar + '\'' +
                ", acceptNickname='" + acceptNickname + '\'' +
                ", status=" + status +
                ", interval=" + interval +
                ", acceptSwitch=" + acceptSwitch +
                ", interactiveSwitch=" + interactiveSwitch +
                '}';
    }
}
