/*
 * Holds one community interaction notice as fastjson fills it: the acting member's id, nickname
 * and avatar, their content and the parent content, the article id, title and category, the reply
 * ids, a long time and an int type; each public field maps to a JSON key of the same name.
 */
package com.obronia.im.data.model.im.community;

import com.alibaba.fastjson.annotation.JSONField;

public class CommunityInteractiveModel {

    @JSONField(name = "memberId")
    public String memberId;
    @JSONField(name = "nickname")
    public String nickname;
    @JSONField(name = "avatar")
    public String avatar;
    @JSONField(name = "content")
    public String content;
    @JSONField(name = "pContent")
    public String pContent;
    @JSONField(name = "articleId")
    public String articleId;
    @JSONField(name = "articleTitle")
    public String articleTitle;
    @JSONField(name = "category")
    public int category;

    /**
     * 当前id 点击需要使用该参数跳转社区
     */
    @JSONField(name = "replyId")
    public String replyId;
    /**
     * 父id
     */
    @JSONField(name = "replyPId")
    public String replyPId;

    @JSONField(name = "time")
    public long time;

    @JSONField(name = "type")
    public int type;
}
