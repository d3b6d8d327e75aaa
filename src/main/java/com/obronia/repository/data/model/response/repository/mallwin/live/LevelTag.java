/*
 * Level label for a role on a seat, bound from JSON by fastjson, with equality based on role and
 * level.
 */
package com.obronia.repository.data.model.response.repository.mallwin.live;

import com.alibaba.fastjson.annotation.JSONField;

//麦位角色等级标签
public class LevelTag {

    @JSONField(name = "roleId")
    public String roleId;
    @JSONField(name = "level")
    public int level;
    @JSONField(name = "name")
    public String name;
    @JSONField(name = "background")
    public String background;
    @JSONField(name = "icon")
    public String icon;

    /**
     * Equality uses only roleId and level, and name, background and icon are ignored, so two tags
     * with roleId "a" and level 3 but different icons compare equal; two null roleIds also match.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        LevelTag levelTag = (LevelTag) o;

        if (level != levelTag.level) return false;
        return roleId != null ? roleId.equals(levelTag.roleId) : levelTag.roleId == null;
    }

    @Override
    public int hashCode() {
        // Combines the same two fields as equals, so hash-based sets and maps stay consistent with
        // it.
        int result = roleId != null ? roleId.hashCode() : 0;
        result = 31 * result + level;
        return result;
    }
}
