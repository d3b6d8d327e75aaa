/*
 * Lists a game download's states; each constant's state code equals its ordinal, and the ordinal
 * is what GameItemModel writes when parcelling.
 */
package com.obronia.repository.data.model.response.repository.mallwin.game;

public enum DownloadState {

    DOWNLOAD_FINISH(0),    //下载完成
    DOWNLOADING(1),     //下载中
    DOWNLOAD_WAIT(2),    //等待下载
    DOWNLOAD_STOP(3),    //下载暂停
    DOWNLOAD_ERROR(4),   //下载错误
    DOWNLOAD_BEFORE(5),   //下载前
    ;

    public int state;

    private DownloadState(int state) {
        this.state = state;
    }
}
