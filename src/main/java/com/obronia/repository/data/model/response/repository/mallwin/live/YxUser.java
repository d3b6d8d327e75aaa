/*
 * Holds an app key, an account id and a token from JSON. Equality covers all three fields, so two
 * instances match only when every field matches.
 */
package com.obronia.repository.data.model.response.repository.mallwin.live;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.Objects;

public class YxUser {
    @JSONField(name = "appKey")
    public String appKey;
    @JSONField(name = "accid")
    public String accId;
    @JSONField(name = "token")
    public String token;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        YxUser yxUser = (YxUser) o;
        if (!Objects.equals(appKey, yxUser.appKey)) return false;
        if (!Objects.equals(accId, yxUser.accId)) return false;
        return Objects.equals(token, yxUser.token);
    }

    /**
     * Mixes the three hashes with factor 31, using 0 for a null field, consistent with equals.
     * With all fields null the result is 0.
     */
    @Override
    public int hashCode() {
        int result = appKey != null ? appKey.hashCode() : 0;
        result = 31 * result + (accId != null ? accId.hashCode() : 0);
        result = 31 * result + (token != null ? token.hashCode() : 0);
        return result;
    }
}
