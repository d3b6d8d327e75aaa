/*
 * Holds an article list response parsed by fastjson: an integer total and the list of article
 * items.
 */
package com.obronia.repository.data.model.response.repository.community.article;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 社区资讯文章列表详情
 *
 */
public class CommunityListModel {

    @JSONField(name = "total")
    public int total;

    @JSONField(name = "items")
    public List<CommunityListItemModel> items;

}
