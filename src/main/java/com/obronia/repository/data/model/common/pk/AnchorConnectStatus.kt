package com.obronia.repository.data.model.common.pk

/**
 * 外部主播连线状态
 */
enum class AnchorConnectStatus {
    // 未连线
    UNCONNECTED,

    // 连线中
    CONNECTING,

    // 已连线
    CONNECTED,
}
