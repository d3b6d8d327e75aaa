/*
 * Mutable state for a live connection with an external anchor and for a PK session. It pairs an
 * AnchorConnectStatus and a PKConnectStatus with the identity and mute flags of the connected
 * anchor and the initiating anchor, plus intervals and progress flags. Every field is a public var
 * with a default of UNCONNECTED, an empty string, zero or false, so a new instance describes no
 * connection and callers update it field by field.
 */
package com.obronia.repository.data.model.common.pk

class PKConnectInfo {
    //外部连线状态
    //当前连线外部主播的状态
    var connectStatus = AnchorConnectStatus.UNCONNECTED

    //当前连线外部主播ID
    var connectAnchorId: String? = ""

    //当前连线外部主播昵称
    var connectAnchorNickname: String? = ""

    //当前连线外部主播头像
    var connectAnchorAvatar: String? = ""

    //当前连线外部主播是否静音
    var isConnectAnchorMute = false

    //与外部连线主播初始的ID
    var initAnchorId: String? = ""

    //与外部连线主播初始的昵称
    var initAnchorNickname: String? = ""

    //与外部连线主播初始的头像
    var initAnchorAvatar: String? = ""

    //初始化路线主播的静音
    var isInitAnchorMute = false

    //是否已混流
    var alreadyMixStream = false

    //当前连线主播的id
    var connectId: Long = 0

    //是否申请中
    var isApply = false

    //间隔时间
    var connectInterval = 0

    //PK连线状态
    var pkConnectStatus = PKConnectStatus.UNCONNECTED

    // 发起PK的用户ID
    var initiateMemberId: String? = ""

    //PK连线时间
    var pkInterval = 0

    //连线异常
    var connectAbnormal = false


    /**
     * Prints all seventeen fields in declaration order, with nullable strings shown as null; a
     * newly added field appears here only if it is also added to this string.
     */
    override fun toString(): String {
        return "PKConnectInfo(connectStatus=$connectStatus, connectAnchorId=$connectAnchorId, " +
                "connectAnchorNickname=$connectAnchorNickname, connectAnchorAvatar=$connectAnchorAvatar, " +
                "isConnectAnchorMute=$isConnectAnchorMute, initAnchorId=$initAnchorId, " +
                "initAnchorNickname=$initAnchorNickname, initAnchorAvatar=$initAnchorAvatar, " +
                "isInitAnchorMute=$isInitAnchorMute, alreadyMixStream=$alreadyMixStream, " +
                "connectId=$connectId, isApply=$isApply, connectInterval=$connectInterval, " +
                "pkConnectStatus=$pkConnectStatus, initiateMemberId=$initiateMemberId, pkInterval=$pkInterval, connectAbnormal=$connectAbnormal)"
    }

}
