/*
 * Holds a user search response parsed by fastjson: the list of found users and an integer total.
 */
package com.obronia.repository.data.model.response.repository.community.article;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 搜索用户列表
 *
 */
public class SearchUserListModel {
    @JSONField(name = "items")
    public List<SearchItemUser> items;

    @JSONField(name = "total")
    public int total;

}
