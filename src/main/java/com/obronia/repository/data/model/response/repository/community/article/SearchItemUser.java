/*
 * Holds one user from a search result, filled by fastjson by JSON key: identity and avatar, follow
 * and anchor flags, two level values and an int liveStatus.
 */
package com.obronia.repository.data.model.response.repository.community.article;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 文章搜索用户
 *
 */
public class SearchItemUser {

    /**
     * A long, matching memberId in the article and reply models.
     */
    @JSONField(name = "memberId")
    public long memberId;
    @JSONField(name = "nickname")
    public String nickname;
    @JSONField(name = "gender")
    public int gender;
    @JSONField(name = "avatar")
    public String avatar;
    @JSONField(name = "isFollow")
    public boolean isFollow;
    @JSONField(name = "isAnchor")
    public boolean isAnchor;
    @JSONField(name = "level")
    public int level;
    @JSONField(name = "anchorLevel")
    public int anchorLevel;
    @JSONField(name = "liveStatus")
    public int liveStatus;
}
