/*
 * Holds a page of family members as fastjson parses it, with a total and a list of member rows.
 */
package com.obronia.repository.data.model.response.repository.mallwin.family;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 家族成员列表
 */

public class FamilyMemberListModel {
    @JSONField(name = "total")
    public String total;

    @JSONField(name = "items")
    public List<ItemsBean> items;

    /**
     * Each member row pairs a roleId code with its roleName text and a status, all as strings.
     */
    public static class ItemsBean {
        @JSONField(name = "memberId")
        public String memberId;
        @JSONField(name = "nickname")
        public String nickname;
        @JSONField(name = "roleId")
        public String roleId;
        @JSONField(name = "roleName")
        public String roleName;
        @JSONField(name = "status")
        public String status;
    }
}
