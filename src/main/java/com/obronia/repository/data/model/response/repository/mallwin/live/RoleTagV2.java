/*
 * A role badge like RoleTag, with separate tag background, tag text and message colours plus a
 * corner radius. Each colour getter wraps Color.parseColor in a catch. Any bad or missing string,
 * including null, therefore yields -1 instead of throwing. Equality and hashing use roleId alone.
 */
package com.obronia.repository.data.model.response.repository.mallwin.live;

import android.graphics.Color;

import com.alibaba.fastjson.annotation.JSONField;
import com.obronia.repository.data.model.response.MemberInfo;

public class RoleTagV2 {
    @JSONField(name = "showTag")                public boolean showTag;
    @JSONField(name = "showTextColor")          public boolean showTextColor;
    @JSONField(name = "roleName")               public String roleName;
    @JSONField(name = "roleId")                 public String roleId;
    @JSONField(name = "textColor")              public String textColor;
    @JSONField(name = "tagBgColor")             public String tagBgColor;
    @JSONField(name = "tagTextColor")           public String tagTextColor;
    /**
     * Returned unchanged by getTagRadius; it defaults to 0 when the JSON omits it.
     */
    @JSONField(name = "tagBgRadius")            public int tagBgRadius;

    public boolean isShowTag() {
        return showTag;
    }

    public boolean isShowMsgColor() {
        return showTextColor;
    }

    public int getMsgColor() {
        // -1 is 0xFFFFFFFF as an ARGB int, which is opaque white. For example, "#FF0000" gives
        // 0xFFFF0000, while null or "xyz" leave -1.
        int color = -1;
        try {
            color = Color.parseColor(textColor);
        } catch (Throwable ignored) {

        }
        return color;
    }

    public int getTagBgColor() {
        // Same fallback as getMsgColor: an unreadable tagBgColor gives opaque white (-1).
        int color = -1;
        try {
            color = Color.parseColor(tagBgColor);
        } catch (Throwable ignored) {

        }
        return color;
    }

    public int getTagRadius() {
        return tagBgRadius;
    }

    public int getTagTextColor() {
        // Same fallback: a null or malformed tagTextColor gives -1.
        int color = -1;
        try {
            color = Color.parseColor(tagTextColor);
        } catch (Throwable ignored) {

        }
        return color;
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

        final RoleTagV2 other = (RoleTagV2)obj;

        // Colours, radius and flags are ignored; only roleId decides equality.
        return roleId != null ? roleId.equals(other.roleId) : other.roleId == null;

    }

    @Override
    public int hashCode() {
        return roleId != null ? roleId.hashCode() : 0;
    }
}
