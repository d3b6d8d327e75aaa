/*
 * Request body that marks notices as read; it takes the IDs as strings, converts them to integers
 * and pairs them with one of the TYPE_ constants.
 */
package com.obronia.repository.data.model.params.repository.mallwin.notice;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

/**
 * 标记已读参数
 */
public class ReadParams {

    /**
     * 好友聊天
     */
    public static final int TYPE_CHAT = 1;

    /**
     * 官方聊天
     */
    public static final int TYPE_OFFICIAL = 2;

    /**
     * 系统通知
     */
    public static final int TYPE_SYS = 3;

    /**
     * 通知ID列表
     */
    @JSONField(name = "ids")
    public List<Integer> noticeIds = new ArrayList<>();

    /**
     * 标记类型1，好友聊天，2官方聊天，3，系统通知
     */
    @JSONField(name = "type")
    public int type;

    /**
     * Each string goes through Integer.valueOf, so "12" becomes 12. A null or non-numeric entry
     * throws NumberFormatException, and a null list throws NullPointerException, so no object is
     * built. An empty list gives an empty ids list.
     */
    public ReadParams(List<String> ids, int type) {
        for (String id : ids) {
            noticeIds.add(Integer.valueOf(id));
        }

        this.type = type;
    }
}
