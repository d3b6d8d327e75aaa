/*
 * Builds the body that names which friend conversations to delete, serialized under the JSON key
 * "friendIds".
 */
package com.obronia.repository.data.model.response.repository.mallwin.notice;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

/**
 * 删除的参数
 *
 */

public class ChatDelParams {


    @JSONField(name = "friendIds")
    public List<Integer> ids;

    /**
     * Keeps a reference to the caller's list rather than a copy.
     */
    public ChatDelParams(List<Integer> friendId) {
        this.ids = friendId;
    }

    /**
     * Wraps one id, so "42" becomes [42]; a non-numeric string makes Integer.valueOf throw
     * NumberFormatException.
     */
    public ChatDelParams(String friendId) {
        this.ids = new ArrayList<>();
        this.ids.add(Integer.valueOf(friendId));
    }
}
