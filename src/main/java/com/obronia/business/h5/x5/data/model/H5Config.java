/*
 * Fastjson model that maps a JSON object keyed by the field names. It carries a game id, the API
 * address, language, service id, version, token, uuid, status bar height and user agent, plus the
 * isGooglePlay and isOpenPhone flags as ints.
 */
package com.obronia.business.h5.x5.data.model;

import com.alibaba.fastjson.annotation.JSONField;

public class H5Config {
    @JSONField(name = "gameId")
    public int gameId;
    @JSONField(name = "isGooglePlay")
    public int isGooglePlay;
    @JSONField(name = "api")
    public String api;
    @JSONField(name = "langCode")
    public String langCode;
    @JSONField(name = "serviceId")
    public String serviceId;
    @JSONField(name = "version")
    public String version;
    @JSONField(name = "token")
    public String token;
    @JSONField(name = "uuid")
    public String uuid;
    @JSONField(name = "isOpenPhone")
    public int isOpenPhone;
    @JSONField(name = "statusBarHeight")
    public int statusBarHeight;
    @JSONField(name = "userAgent")
    public String userAgent;
}
