/*
 * Pairs a member with its VipVip record and answers display questions only after hasVip confirms
 * an active VIP.
 */
package com.obronia.repository.data.model.response.repository.mallwin.vip;

import com.alibaba.fastjson.annotation.JSONField;

public class VipMemberInfo {

    @JSONField(name = "member")
    public VipMember member;
    @JSONField(name = "vip")
    public VipVip vip;


    /**
     * 是否有VIP
     *
     * @return 结果
     */
    public boolean hasVip() {
        // A null vip, or an id of 0 or below, counts as no VIP.
        return vip != null && vip.id > 0;
    }

    /**
     * 是否显示 勋章
     *
     * @return 结果
     */
    public boolean isShowMedal() {

        // Calls vip.isShowMedal(), which checks the authority list, not the isShowMedal field.
        return hasVip() && vip.isShowMedal();
    }

    /**
     * 是否显示 入场特效
     *
     * @return 结果
     */
    public boolean isShowJoin() {
        return hasVip() && vip.isShowJoin();
    }

}
