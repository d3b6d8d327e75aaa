/*
 * Comment request body for an article, including the parent id pid and the member id and nickname
 * being replied to.
 */
package com.obronia.repository.data.model.params.repository.community;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 评论参数
 */
public class CommentParams {
    @JSONField(name = "articleId")
    public long articleId;
    @JSONField(name = "content")
    public String content;
    @JSONField(name = "pid")
    public long pid;
    @JSONField(name = "toMemberId")
    public long toMemberId;
    @JSONField(name = "toNickname")
    public String toNickname;
    @JSONField(name = "img")
    public String img;

    /**
     * Sets every field except img, which stays null unless assigned afterwards; the argument order
     * differs from the field order, with articleId last.
     */
    public CommentParams(long pid, String content, long toMemberId, String toNickname, long articleId) {
        this.pid = pid;
        this.content = content;
        this.toMemberId = toMemberId;
        this.toNickname = toNickname;
        this.articleId = articleId;
    }
}
