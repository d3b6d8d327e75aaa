/*
 * Holds a page of requests to join the family, a total plus rows, as fastjson parses it.
 */
package com.obronia.repository.data.model.response.repository.mallwin.family;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 申请入族列表
 */

public class JoinFamilyListModel {

    @JSONField(name = "total")
    public String total;

    @JSONField(name = "items")
    public List<ItemsBean> items;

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
        /**
         * Unlike the member list rows, each request row also carries its own id besides memberId.
         */
        @JSONField(name = "id")
        public String id;
    }
}
