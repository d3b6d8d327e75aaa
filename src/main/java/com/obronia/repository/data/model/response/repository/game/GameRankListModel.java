/*
 * Holds a game ranking page parsed by fastjson: the ranked entries, the current member's own value
 * and position, and a VIP record. Entries supply fallback display values through their getters and
 * leave the stored fields unchanged.
 */
package com.obronia.repository.data.model.response.repository.game;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/****
 * 描述: 游戏排行数据信息
 *****/
public class GameRankListModel {

    /**
     * fastjson matches the field's own name, and when parsing it also accepts the keys listed in
     * alternateNames.
     */
    @JSONField(alternateNames = {"items"})
    public List<GameRankItemModel> items;

    @JSONField(name = "currentMember")
    public CurrentMemberModel currentMember;

    /***
     * 排行数据
     */
    public static class GameRankItemModel {

        @JSONField(name = "avatar")
        public String avatar;
        @JSONField(name = "memberId")
        public String memberId;
        @JSONField(name = "nickname")
        public String nickname;
        @JSONField(name = "liveStatus")//直播状态, 0未直播, 1正在直播, -1禁播(风控)
        public String liveStatus;
        @JSONField(name = "value")
        public String value;
        @JSONField(name = "sort")
        public String sort;


        /**
         * Marked so that fastjson neither reads nor writes through this getter. It returns "" when
         * avatar is null or empty and leaves the field as it is.
         */
        @JSONField(deserialize = false, serialize = false)
        public String getAvatar() {
            return TextUtils.isEmpty(avatar) ? "" : avatar;
        }

        /**
         * Returns "0" for a missing value: null or "" becomes "0", while "12" comes back
         * unchanged.
         */
        @JSONField(deserialize = false, serialize = false)
        public String getValue() {
            return TextUtils.isEmpty(value) ? "0" : value;
        }

        /**
         * Only the exact string "1" counts as live, so "0", "-1" and null all give false.
         */
        public boolean isLiving() {
            return "1".equals(liveStatus);
        }
    }

    /***
     * 当前用户信息(可能是虚拟的空数据)
     */
    public static class CurrentMemberModel {
        @JSONField(name = "memberId")
        public String memberId;
        @JSONField(name = "value")
        public String value;
        @JSONField(name = "sort")
        public String sort;
    }


    @JSONField(name = "vipInfo")
    public VipInfo vipInfo;


    public static class VipInfo {
        @JSONField(name = "id")
        public int id;
        @JSONField(name = "sort")
        public String sort;
        @JSONField(name = "isShowMedal")
        public boolean isShowMedal;
    }

}
