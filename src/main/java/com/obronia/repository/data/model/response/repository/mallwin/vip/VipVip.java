/*
 * Holds a member's current VIP record and answers permission questions by looking up fixed ids in
 * the authoritys list. Every check returns false when that list is null.
 */
package com.obronia.repository.data.model.response.repository.mallwin.vip;

import com.alibaba.fastjson.annotation.JSONField;
import com.obronia.repository.data.model.response.common.KeyValue;

import java.util.List;

public class VipVip {

    @JSONField(name = "authoritys")
    public List<Integer> authoritys;
    @JSONField(name = "expTime")
    public long expTime;
    @JSONField(name = "ico")
    public String ico;
    @JSONField(name = "id")
    public int id;
    @JSONField(name = "isShowMedal")
    public boolean isShowMedal;
    @JSONField(name = "name")
    public List<KeyValue> name;
    @JSONField(name = "type")
    public int type;

    public boolean isShowJoin() {
        // contains autoboxes 2 to an Integer, so it matches any entry equal in value.
        return authoritys != null && authoritys.contains(2);
    }

    public boolean isShowMedal() {
        return authoritys != null && authoritys.contains(3);
    }

    public boolean haveUpdateNickName() {
        return authoritys != null && authoritys.contains(11);
    }

    public boolean hasLowKeyAuthority() {
        // True when either id 12 or id 13 is present, which is the union of the two checks below.
        return authoritys != null && (authoritys.contains(12) || authoritys.contains(13));
    }

    public boolean hasLowKeyGameBroadcastAuthority() {
        return authoritys != null && authoritys.contains(12);
    }

    public boolean hasLowKeyVipEntryAuthority() {
        return authoritys != null && authoritys.contains(13);
    }


}
