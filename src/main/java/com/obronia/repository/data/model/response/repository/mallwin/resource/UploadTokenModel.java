/*
 * Holds upload settings parsed by fastjson: allowed extensions, domain, size limits, prefix and a
 * token string. When the token text starts with "{", getTxToken parses it into a TxTokenModel and
 * caches the result in txToken, a field kept out of JSON.
 */
package com.obronia.repository.data.model.response.repository.mallwin.resource;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class UploadTokenModel {

    @JSONField(name = "fileExts")
    public List<String> fileExts;
    @JSONField(name = "domain")
    public String domain;
    @JSONField(name = "sizeLimit")
    public int sizeLimit;
    @JSONField(name = "tokenExpires")
    public String tokenExpires;
    @JSONField(name = "token")
    public String token;
    @JSONField(name = "prefix")
    public String prefix;
    @JSONField(name = "sizeMin")
    public String sizeMin;


    @JSONField(deserialize = false, serialize = false)
    public TxTokenModel txToken;


    @JSONField(deserialize = false, serialize = false)
    public TxTokenModel getTxToken() {
        if (txToken == null) {
            txToken = !isEmpty() && token.startsWith("{") ? JSON.parseObject(token, TxTokenModel.class) : new TxTokenModel();
        }

        return txToken;
    }

    /**
     * Reads only the cached field, so it returns false until getTxToken has been called.
     */
    @JSONField(deserialize = false, serialize = false)
    public boolean hasTxToken() {
        return txToken != null && !txToken.isEmpty();
    }

    /**
     * Also replaces a null prefix with "" before the check; getTxToken calls this method, so
     * prefix is set there too.
     */
    @JSONField(deserialize = false, serialize = false)
    public boolean isEmpty() {
        if (prefix == null) {
            prefix = "";
        }
        return TextUtils.isEmpty(token) || TextUtils.isEmpty(domain);
    }
}
