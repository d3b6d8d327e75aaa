package com.obronia.widget;

/**
 * Request codes for the file chooser and camera flows; keep them distinct so results can be
 * routed.
 */
public @interface X5RequestCode {
    /**
     * 文件选择 or 拍照
     */
    int fileChoose = 1001;
    /**
     * 仅拍照打开相机
     */
    int openCamera = 2001;
}
