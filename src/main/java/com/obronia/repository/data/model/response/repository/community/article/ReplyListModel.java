/*
 * Holds a reply list response parsed by fastjson: an integer total and the list of reply items.
 */
package com.obronia.repository.data.model.response.repository.community.article;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 二级评论列表类
 *
 */
public class ReplyListModel {

    @JSONField(name = "total")
    public int total;
    @JSONField(name = "items")
    public List<ReplyLvItemModel> items;
}
