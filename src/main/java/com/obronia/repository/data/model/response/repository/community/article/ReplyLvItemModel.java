/*
 * Holds one reply parsed by fastjson together with its child replies. Each ChildsBean repeats the
 * parent's twelve fields under the same JSON keys, but its own childs is an untyped Object, so
 * only one level of nesting is bound to classes and anything deeper stays as fastjson's generic
 * JSON values.
 */
package com.obronia.repository.data.model.response.repository.community.article;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 三级评论类
 *
 */
public class ReplyLvItemModel {

    @JSONField(name = "id")
    public int id;
    @JSONField(name = "content")
    public String content;
    @JSONField(name = "img")
    public String img;
    @JSONField(name = "memberId")
    public long memberId;
    @JSONField(name = "nickname")
    public String nickname;
    @JSONField(name = "avatar")
    public String avatar;
    @JSONField(name = "toMemberId")
    public int toMemberId;
    @JSONField(name = "toNickname")
    public String toNickname;
    @JSONField(name = "praiseCount")
    public int praiseCount;
    @JSONField(name = "createTime")
    public int createTime;
    @JSONField(name = "isPraise")
    public boolean isPraise;
    @JSONField(name = "showTime")
    public String showTime;

    /**
     * A typed list, unlike the Object childs in ChildsBean and in HotReplyBean; when the key is
     * missing fastjson leaves it null.
     */
    @JSONField(name = "childs")
    public List<ChildsBean> childs;

    public static class ChildsBean {

        @JSONField(name = "id")
        public int id;
        @JSONField(name = "content")
        public String content;
        @JSONField(name = "img")
        public String img;
        @JSONField(name = "memberId")
        public long memberId;
        @JSONField(name = "nickname")
        public String nickname;
        @JSONField(name = "avatar")
        public String avatar;
        @JSONField(name = "toMemberId")
        public int toMemberId;
        @JSONField(name = "toNickname")
        public String toNickname;
        @JSONField(name = "praiseCount")
        public int praiseCount;
        @JSONField(name = "createTime")
        public int createTime;
        @JSONField(name = "isPraise")
        public boolean isPraise;
        @JSONField(name = "showTime")
        public String showTime;

        @JSONField(name = "childs")
        public Object childs;
    }
}
