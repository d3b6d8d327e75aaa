package com.obronia.repository.data.model.response.repository.community.topic;

import com.alibaba.fastjson.annotation.JSONField;

/****
 * 描述: 社区 - 热门话题
 *****/
public class HotTopicModel {

    /***
     * 话题图片地址
     */
    @JSONField(name = "cover")
    public String cover;

    /**
     * 话题id
     */
    @JSONField(name = "id")
    public int id;

    /***
     * 是否热门，0不是，1是
     */
    @JSONField(name = "isHot")
    public boolean isHot;

    /***
     * 是否新话题，0不是，1是
     */
    @JSONField(name = "isNew")
    public boolean isNew;

    /**
     * 话题标题
     */
    @JSONField(name = "title")
    public String title;

    /**
     * 是否置顶话题 0：不是，1：是
     */
    @JSONField(name = "top")
    public int top;

    /***
     * 话题分享数
     */
    @JSONField(name = "count")
    public int count;

}
