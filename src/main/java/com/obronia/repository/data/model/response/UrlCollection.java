/*
 * Holds a set of address strings parsed by fastjson, each bound to the lowercase JSON key in its
 * annotation.
 */
package com.obronia.repository.data.model.response;

import com.alibaba.fastjson.annotation.JSONField;

public class UrlCollection {
    @JSONField(name = "weburl")
    public String webUrl;

    @JSONField(name = "sportsurl")
    public String sportsurl;

    @JSONField(name = "cashweburl")
    public String cashweburl;

    @JSONField(name = "apiurl")
    public String apiUrl;

    @JSONField(name = "socketurl")
    public String socketUrl;

    @JSONField(name = "pathdata")
    public String pathData;
}
