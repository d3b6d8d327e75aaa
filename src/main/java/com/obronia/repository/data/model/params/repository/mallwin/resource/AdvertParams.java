/*
 * Request body carrying an advert code; the no-argument constructor leaves adCode null for later
 * assignment.
 */
package com.obronia.repository.data.model.params.repository.mallwin.resource;

import com.alibaba.fastjson.annotation.JSONField;

public class AdvertParams {
    @JSONField(name = "adCode")
    public String adCode;

    public AdvertParams() {
    }

    public AdvertParams(String adCode) {
        this.adCode = adCode;
    }
}
