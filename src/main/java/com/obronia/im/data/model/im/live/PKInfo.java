/*
 * Describes one PK round bound from JSON: module id, period id, status, an interval in seconds and
 * the list of per-user results. Equality and hashing use only interactiveId, id and status, so
 * interval and data never affect them.
 */
package com.obronia.im.data.model.im.live;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;
import java.util.Objects;

public class PKInfo {
    @JSONField(name = "interactiveId")
    public String interactiveId; //	模块id
    @JSONField(name = "interval")
    public long interval; //	进入惩罚时间/秒
    @JSONField(name = "id")
    public String id; //	模块id 用于区分多期使用
    @JSONField(name = "status")
    public int status; //	状态
    @JSONField(name = "data")
    public List<UserPKInfo> data; //	用户信息

    @Override
    public boolean equals(Object o) {
        // Two rounds with the same interactiveId, id and status are equal even when their interval
        // or data lists differ.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PKInfo pkInfo = (PKInfo) o;
        return status == pkInfo.status && Objects.equals(interactiveId, pkInfo.interactiveId) && Objects.equals(id, pkInfo.id);
    }

    @Override
    public int hashCode() {
        // Combines the same three fields equals uses, with null strings counted as 0; for example
        // both ids null and status 3 gives 31*(31*0+0)+3 = 3.
        int result = interactiveId != null ? interactiveId.hashCode() : 0;
        result = 31 * result + (id != null ? id.hashCode() : 0);
        result = 31 * result + status;
        return result;
    }

    @Override
    public String toString() {
        return "PKInfo{" +
                "interactiveId='" + interactiveId + '\'' +
                ", interval=" + interval +
                ", id='" + id + '\'' +
                ", status=" + status +
                ", data=" + data +
                '}';
    }
}
