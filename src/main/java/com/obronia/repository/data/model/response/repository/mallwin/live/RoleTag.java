/*
 * A role badge read from JSON: role id and name, two show flags, and tag and text colours as
 * strings. The colour getters turn those strings into ARGB ints with Color.parseColor. The role
 * checks pass roleId to MemberInfo.Role, and equality and hashing use roleId alone.
 */
package com.obronia.repository.data.model.response.repository.mallwin.live;

import android.graphics.Color;
import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;
import com.obronia.repository.data.model.response.MemberInfo;

public class RoleTag {
    @JSONField(name = "showTag")            public boolean showTag;
    @JSONField(name = "showTextColor")      public boolean showTextColor;
    @JSONField(name = "roleName")           public String  roleName;
    @JSONField(name = "roleId")             public String  roleId;
    @JSONField(name = "tagColor")           public String  tagColor;
    @JSONField(name = "textColor")          public String  textColor;


    public boolean isShowTag() {
        return showTag;
    }

    public boolean isShowMsgColor() {
        return showTextColor;
    }

    public int getMsgColor() {
        // An empty or null string gives 0, which is fully transparent. A non-empty string that
        // Color.parseColor cannot read, such as "red1", throws IllegalArgumentException instead of
        // falling back.
        return TextUtils.isEmpty(textColor) ? 0 : Color.parseColor(textColor);
    }

    public int getTagColor() {
        return TextUtils.isEmpty(tagColor) ? 0 : Color.parseColor(tagColor);
    }

    public boolean isAdmin() {
        return MemberInfo.Role.admin.match(roleId);
    }

    public boolean isAnchor() {
        return MemberInfo.Role.anchor.match(roleId);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;

        final RoleTag other = (RoleTag)obj;

        // Two tags with null roleId are equal, matching hashCode's 0 for null.
        return roleId != null ? roleId.equals(other.roleId) : other.roleId == null;

    }

    @Override
    public int hashCode() {
        return roleId != null ? roleId.hashCode() : 0;
    }
}
