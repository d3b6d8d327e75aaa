/*
 * Member on the mic, read from JSON, with helpers that shorten the nickname for display and turn
 * the tag colour string into an int. Equality and hashing use memberId alone, so collections treat
 * two entries for one member as duplicates whatever their other fields.
 */
package com.obronia.repository.data.model.response.repository.mallwin.live;

import android.graphics.Color;
import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;
import com.obronia.repository.data.model.response.repository.mallwin.vip.VipInfo;

/**
 * <pre>
 *      上麦成员
 * </pre>
 */
public class OnLineMember {
    /**
     * memberId :
     * roleId :
     * nickname :
     * roleName :
     * tagColor :
     * avatar :
     * isFollow :
     */
    @JSONField(name = "memberId")
    public String memberId;
    @JSONField(name = "roleId")
    public String roleId;//Authority
    @JSONField(name = "nickname")
    public String nickname;
    @JSONField(name = "roleName")
    public String roleName;
    @JSONField(name = "tagColor")
    public String tagColor;//#AA236D
    @JSONField(name = "avatar")
    public String avatar;
    @JSONField(name = "isFollow")
    public boolean isFollow;
    @JSONField(name = "vipInfo")
    public VipInfo vipInfo;
    @JSONField(name = "showTag")
    public boolean showTag;
    //蓝V图标显示或隐藏
    public boolean isShowTag() {
        return showTag;
    }
    public String getShowName() {
        // Null or empty nickname becomes "". Counting code points keeps an emoji, which takes two
        // chars, from being split: a 20-code-point name returns its first 15 plus "...", and one
        // of exactly 15 is returned unchanged.
        String nicknameStr = (TextUtils.isEmpty(nickname) ? "" : nickname);
        int codePointCount = nicknameStr.codePointCount(0, nicknameStr.length());
        if (codePointCount > 15) {
            nicknameStr = nicknameStr.substring(0, nicknameStr.offsetByCodePoints(0, 15)) + "...";
        }
        return nicknameStr;
    }
    /**
     * 字符串颜色
     */
    public int getTagColor() {
        // Empty or null gives 0, a fully transparent colour; any other string goes to
        // Color.parseColor, which throws IllegalArgumentException when it cannot parse it.
        return TextUtils.isEmpty(tagColor) ? 0 : Color.parseColor(tagColor);
    }
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        OnLineMember that = (OnLineMember) o;
        return memberId != null ? memberId.equals(that.memberId) : that.memberId == null;
    }
    @Override
    public int hashCode() {
        return memberId != null ? memberId.hashCode() : 0;
    }
}
