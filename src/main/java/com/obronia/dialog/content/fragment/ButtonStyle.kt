package com.obronia.dialog.content.fragment

/**
 * 按钮样式，决定 ContentDialogFragment 使用的布局
 */
enum class ButtonStyle {
    /** 默认直角按钮 */
    RECTANGLE,

    /** 圆角按钮，带关闭按钮的布局 */
    RECTANGLE_RADIUS,

    /** 飞行游戏样式，无标题分割线 */
    RECTANGLE_FLY
}
