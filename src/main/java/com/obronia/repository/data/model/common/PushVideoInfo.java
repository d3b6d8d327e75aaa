/*
 * Width, height, bitrate in kbps and frame rate of one push stream profile, all set together by
 * the constructor.
 */
package com.obronia.repository.data.model.common;

public class PushVideoInfo {
    public int width;
    public int height;
    /**
     * 视频码率
     */
    public int kbps;
    /**
     * 视频帧率
     */
    public int fps;

    public PushVideoInfo(int width, int height, int kbps, int fps) {
        this.width = width;
        this.height = height;
        this.kbps = kbps;
        this.fps = fps;
    }
}
