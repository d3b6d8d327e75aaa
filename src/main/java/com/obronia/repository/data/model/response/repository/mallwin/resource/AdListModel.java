/*
 * Groups the adverts for one ad code, either parsed by fastjson or built in code through the
 * two-argument constructor, and reports when a group has nothing to show.
 */
package com.obronia.repository.data.model.response.repository.mallwin.resource;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;
import com.obronia.repository.util.Objects;

import java.util.List;

public class AdListModel {

    @JSONField(name = "adCode")
    public String adCode;
    @JSONField(name = "adType")
    public String adType;
    @JSONField(name = "adCodeRemark")
    public String adCodeRemark;
    @JSONField(name = "adData")
    public List<AdvertModel> adData;

    public AdListModel(){}

    public AdListModel(String adCode, List<AdvertModel> adData) {
        this.adCode = adCode;
        this.adData = adData;
    }

    /**
     * True when adCode is null or empty, or when the project Objects helper judges adData empty.
     */
    public boolean isEmpty() {
        return TextUtils.isEmpty(adCode) || Objects.isEmpty(adData);
    }

}
