package com.obronia.repository.data.model.common.pk

/**
 * PK连麦状态
 */
enum class PKConnectStatus {
    // 未连麦
    UNCONNECTED,

    // 等待对方回应
    CONNECTING,

    // 取消申请
    CONNECT_CANCEL,

    // 已拒绝
    CONNECT_REFUSE,

    // 已经连线
    CONNECTED
}
