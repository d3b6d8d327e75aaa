/*
 * Holds temporary storage credentials plus the region and bucket they apply to, parsed by fastjson
 * from capitalized keys; UploadTokenModel builds one from its token string.
 */
package com.obronia.repository.data.model.response.repository.mallwin.resource;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;

public class TxTokenModel {

    @JSONField(name = "Credentials")
    public CredentialsModel credentials;
    @JSONField(name = "ExpiredTime")
    public int expiredTime;
    @JSONField(name = "Expiration")
    public String expiration;
    @JSONField(name = "region")
    public String region;
    @JSONField(name = "bucket")
    public String bucket;
    @JSONField(name = "StartTime")
    public int startTime;
    @JSONField(name = "RequestId")
    public String requestId;

    /**
     * True when credentials, region or bucket is missing; the values inside credentials are not
     * checked.
     */
    public boolean isEmpty() {
        return (credentials == null || TextUtils.isEmpty(region) || TextUtils.isEmpty(bucket));
    }

    public static class CredentialsModel {
        @JSONField(name = "Token")
        public String token;
        @JSONField(name = "TmpSecretKey")
        public String tmpSecretKey;
        @JSONField(name = "TmpSecretId")
        public String tmpSecretId;
    }
}
