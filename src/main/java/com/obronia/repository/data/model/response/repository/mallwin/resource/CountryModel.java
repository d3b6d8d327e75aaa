/*
 * Describes a country parsed by fastjson and adds normalized views of its area code and name;
 * getName trims the name once and caches it in displayName, which is not a JSON field.
 */
package com.obronia.repository.data.model.response.repository.mallwin.resource;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class CountryModel implements Serializable {

    private String displayName;

    @JSONField(name = "name")
    public String name;
    @JSONField(name = "id")
    public String id;
    @JSONField(name = "icon")
    public String icon;
    @JSONField(name = "areaCode")
    public String areaCode;
    @JSONField(name = "alpha2")
    public String alpha2;
    @JSONField(name = "alpha3")
    public String alpha3;
    @JSONField(name = "numeric")
    public String numeric;

    /**
     * Adds a leading plus when missing: "86" gives "+86", "+86" is returned as is, and null or
     * empty gives "".
     */
    @JSONField(deserialize = false, serialize = false)
    public String getAreaCode() {
        if (TextUtils.isEmpty(areaCode)) {
            return "";
        }

        return (areaCode.startsWith("+")) ? areaCode : "+" + areaCode;
    }

    @JSONField(deserialize = false, serialize = false)
    public String getName() {
        // Filled on the first call only, so a later change to name is not reflected.
        if (displayName == null) {
            displayName = TextUtils.isEmpty(name) ? "" : name.trim();
        }
        return displayName;
    }

    public CountryModel() {
    }

    /**
     * Copies every JSON field but not displayName, so the copy computes its own trimmed name.
     */
    public CountryModel(CountryModel other) {
        this.icon = other.icon;
        this.name = other.name;
        this.id = other.id;
        this.areaCode = other.areaCode;
        this.alpha2 = other.alpha2;
        this.alpha3 = other.alpha3;
        this.numeric = other.numeric;
    }

    /**
     * Stores the number in decimal form and returns this for chaining; 44 becomes "44", which
     * getAreaCode shows as "+44".
     */
    public CountryModel updateAreaCode(int areaCode) {
        this.areaCode = String.valueOf(areaCode);
        return this;
    }

}
