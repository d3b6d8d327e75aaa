/*
 * Names a message recipient by id and nickname, with identity taken from toId alone.
 */
package com.obronia.im.data.model.im.chat;

import com.alibaba.fastjson.annotation.JSONField;

public class ToMember {
    /*{
        "toId":"12341234",
            "toNick":"测试主播"
    }*/
    @JSONField(name = "toId")
    public String toId;

    @JSONField(name = "toNick")
    public String toNick;

    /**
     * Only toId is compared, so two recipients with the same id but different nicknames are equal;
     * hashCode also uses toId, to match.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ToMember toMember = (ToMember) o;

        return toId != null ? toId.equals(toMember.toId) : toMember.toId == null;
    }

    @Override
    public int hashCode() {
        return toId != null ? toId.hashCode() : 0;
    }
}
