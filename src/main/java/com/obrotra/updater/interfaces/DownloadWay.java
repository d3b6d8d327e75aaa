/*
 * Int constants for the download choice; @IntDef with source retention lets lint check that an
 * annotated int is one of these three.
 */
package com.obrotra.updater.interfaces;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 下载方式
 * 0:取消当前操作
 * 1：默认下载
 * 2：另一种下载
 */
@IntDef({DownloadWay.cancel,DownloadWay.defaultWay,DownloadWay.anotherWay})
@Retention(RetentionPolicy.SOURCE)
public @interface DownloadWay {
    int cancel = 0;
    int defaultWay = 1;
    int anotherWay = 2;
}
