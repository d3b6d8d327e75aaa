// Stand-in for Tencent Cloud com.tencent.qcloud.core.auth.QCloudCredentials: a secret id used to sign requests.
package com.tencent.qcloud.core.auth;

public interface QCloudCredentials {
    String getSecretId();
}
