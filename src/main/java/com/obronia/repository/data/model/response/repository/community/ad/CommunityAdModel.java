/*
 * Holds an ad response parsed by fastjson: a setting object carrying one integer interval, and the
 * list of ad items.
 */
package com.obronia.repository.data.model.response.repository.community.ad;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class CommunityAdModel {

    @JSONField(name = "setting")
    public SettingBean setting;

    @JSONField(name = "items")
    public List<CommunityAdItemModel> items;

    public static class SettingBean {

        @JSONField(name = "interval")
        public int interval;
    }

}
