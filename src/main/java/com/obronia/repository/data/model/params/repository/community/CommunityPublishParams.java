/*
 * Request body for publishing a post, article or video, with optional video metadata nested in
 * VideoInfoParams.
 */
package com.obronia.repository.data.model.params.repository.community;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 发布动态参数
 */
public class CommunityPublishParams {

    @JSONField(name = "content")
    public String content;//内容

    /**
     * Java field names differ from the JSON keys here: imgUrls is sent as img, videoUrl as video,
     * and videoInfoParams as videoInfo.
     */
    @JSONField(name = "img")
    public List<String> imgUrls;// 图片路径链接

    @JSONField(name = "title")
    public String title;//	文章标题

    @JSONField(name = "cover")
    public String cover;//	文章封面

    @JSONField(name = "video")
    public String videoUrl;//	视频

    @JSONField(name = "topicId")
    public int topicId;// 0为不带话题, type=3可为0,其余必须带上

    @JSONField(name = "videoInfo")
    public VideoInfoParams videoInfoParams;

    @JSONField(name = "category")
    public int category;//帖子分类,送审参数


    /**
     * Video metadata nested under videoInfo; size and frameRate are carried as strings, while
     * bitRate and the frame dimensions are ints.
     */
    public static class VideoInfoParams {
        @JSONField(name = "fileType")
        public String fileType;//类型
        @JSONField(name = "size")
        public String size;//大小
        @JSONField(name = "bitRate")
        public int bitRate;//码率
        @JSONField(name = "frameRate")
        public String frameRate;//帧速
        @JSONField(name = "frameWidth")
        public int frameWidth;//宽
        @JSONField(name = "frameHigh")
        public int frameHigh;//高
        @JSONField(name = "time")
        public long time;//时长
    }
}
