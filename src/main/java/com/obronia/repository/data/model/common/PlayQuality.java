/*
 * Collects playback metrics for one video session: stream info, bitrate, play time, page init and
 * first-render times, quality level and a nested game load timing model. equals and hashCode use
 * the same four fields (videoPlayTime, videoRenderingStartTime, videoInfo, gameLoadTimeModel), so
 * two records that differ only in bitrate, page init time or quality level count as equal and hash
 * alike.
 */
package com.obronia.repository.data.model.common;

import com.alibaba.fastjson.annotation.JSONField;
import com.obronia.repository.data.livedata.game.GameLoadTimeModel;

import java.util.Objects;

public class PlayQuality {

    /**
     * 视频流信息
     */
    @JSONField(name = "videoInfo")
    public String videoInfo = "";

    /**
     * 视频码率  kbps 千比特每秒
     */
    @JSONField(name = "videoKBPS")
    public double videoKBPS;

    /**
     * 视频播放时长
     */
    @JSONField(name = "videoPlayTime")
    public long videoPlayTime;


    /**
     * 视频初始化时间
     */
    @JSONField(name = "videoPageInit")
    public long videoPageInit;

    /**
     * 视频开始渲染的时间
     */
    @JSONField(name = "videoRenderingStartTime")
    public long videoRenderingStartTime;

    /**
     * 清晰度
     */
    @JSONField(name = "qualityLevel")
    public String qualityLevel;

    @JSONField(name = "qualityLevelValue")
    public int qualityLevelValue;

    /**
     * 游戏加载信息
     */
    @JSONField(name = "gameLoadTimeModel")
    public GameLoadTimeModel gameLoadTimeModel = new GameLoadTimeModel();

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PlayQuality that = (PlayQuality) o;

        // Primitive fields are compared first; the object fields then go through
        // java.util.Objects.equals, which accepts null on either side.
        if (videoPlayTime != that.videoPlayTime) return false;
        if (videoRenderingStartTime != that.videoRenderingStartTime) return false;
        if (!Objects.equals(videoInfo, that.videoInfo)) return false;
        return Objects.equals(gameLoadTimeModel, that.gameLoadTimeModel);
    }

    @Override
    public int hashCode() {
        int result = videoInfo != null ? videoInfo.hashCode() : 0;
        // Folds the 64-bit time into 32 bits by XORing its high and low halves, the same folding
        // Long.hashCode uses.
        result = 31 * result + (int) (videoPlayTime ^ (videoPlayTime >>> 32));
        result = 31 * result + (int) (videoRenderingStartTime ^ (videoRenderingStartTime >>> 32));
        result = 31 * result + (gameLoadTimeModel != null ? gameLoadTimeModel.hashCode() : 0);
        return result;
    }
}
