/*
 * Holds one page of family entries as fastjson parses it: a total next to the rows of the page.
 */
package com.obronia.repository.data.model.response.repository.mallwin.family;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class FamilyListModel {

    /**
     * Kept as a string, unlike the int total in GameListModel, so paging code must parse it first.
     */
    @JSONField(name = "total")
    public String total;

    @JSONField(name = "items")
    public List<ItemsBean> items;

    /**
     * One family row with name, intro, id, shaikhName, shaikhPhone, logo path, status code and
     * member count, all as strings.
     */
    public static class ItemsBean {
        @JSONField(name = "familyName")
        public String familyName;
        @JSONField(name = "familyIntro")
        public String familyIntro;
        @JSONField(name = "id")
        public String id;
        @JSONField(name = "shaikhName")
        public String shaikhName;
        @JSONField(name = "shaikhPhone")
        public String shaikhPhone;
        @JSONField(name = "familyLogoUrl")
        public String familyLogoUrl;
        @JSONField(name = "status")
        public String status;
        @JSONField(name = "memberCount")
        public String memberCount;
    }
}
