/*
 * Profile data for one user as parsed by fastjson, with each field mapped to the JSON key of the
 * same name and with nested FollowBean, FamilyInfo and VipInfo objects. Money and experience
 * values such as wallet, spend, memberExp and anchorExp arrive as strings, while level and
 * anchorLevel are ints. The one method gives a display name that is not empty as long as id is
 * set.
 */
package com.obronia.repository.data.model.response.repository.mallwin.member;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;
import com.obronia.repository.data.model.response.repository.mallwin.vip.VipInfo;

import java.util.List;

public class BasicUserInfoModel {
    public BasicUserInfoModel() {
    }

    @JSONField(name = "avatar")
    public String avatar;

    @JSONField(name = "nickname")
    public String nickname;

    @JSONField(name = "id")
    public String id;

    @JSONField(name = "gender")
    public String gender;

    @JSONField(name = "country")
    public String country;

    @JSONField(name = "position")
    public String position;

    @JSONField(name = "isAnchor")
    public boolean isAnchor;

    @JSONField(name = "birthday")
    public String birthday;

    @JSONField(name = "follow")
    public FollowBean follow;

    @JSONField(name = "level")
    public int level;

    @JSONField(name = "isFollow")
    public boolean isFollow;

    /**
     * Raw list of strings from topFans, left null when the key is absent.
     */
    @JSONField(name = "topFans")
    public List<String> topFans;

    @JSONField(name = "wallet")
    public String wallet;

    @JSONField(name = "spend")
    public String spend;

    @JSONField(name = "anchorLevel")
    public int anchorLevel;

    @JSONField(name = "memberExp")
    public String memberExp;

    @JSONField(name = "anchorExp")
    public String anchorExp;

    @JSONField(name = "isChat")
    public boolean isChat;

    @JSONField(name = "isTransfer")
    public boolean isTransfer;

    @JSONField(name = "liveStatus")
    public String liveStatus;

    @JSONField(name = "family")
    public FamilyInfo family;

    @JSONField(name = "roleId")
    public String roleId;

    @JSONField(name = "vipInfo")
    public VipInfo vipInfo;


    /**
     * Excluded from parsing and output, so the nickname key still fills the field directly. It
     * returns id when nickname is null or empty: nickname "" with id "1024" gives "1024".
     */
    @JSONField(deserialize = false, serialize = false)
    public String getNickname(){
        return TextUtils.isEmpty(nickname) ? id : nickname;
    }
}
