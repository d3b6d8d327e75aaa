package com.obronia.dialog.content.fragment

/**
 * 按钮类型
 */
enum class ButtonType {
    /** 积极的，积极的 */
    POSITIVE,

    /** 消极的，消极的 */
    NEGATIVE
}
