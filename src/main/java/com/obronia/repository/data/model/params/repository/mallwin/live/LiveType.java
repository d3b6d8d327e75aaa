/*
 * Three live-type constants with no attached value; only identity and ordinal are available.
 */
package com.obronia.repository.data.model.params.repository.mallwin.live;

public enum LiveType {

    VIDEO,              //视频、语聊
    SINGLE_AUDIO,       //单音频
    SCREEN_RECORD,      //录屏
}
