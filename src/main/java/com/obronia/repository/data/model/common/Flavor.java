package com.obronia.repository.data.model.common;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * One environment, read from a raw env config (R.raw.dev, uat, ...).
 */
public class Flavor {

    /**
     * ApiEnv.isOfficial checks this name to decide whether debug displays are shown.
     */
    @JSONField(name = "name")
    public String name;

    @JSONField(name = "text")
    public String text;

    /**
     * Address of the dynamic url document (UrlCollection).
     */
    @JSONField(name = "jsonUrl")
    public String jsonUrl;

    /**
     * UrlCollection JSON used when the dynamic document cannot be fetched.
     */
    @JSONField(name = "cacheJson")
    public String cacheJson;
}
