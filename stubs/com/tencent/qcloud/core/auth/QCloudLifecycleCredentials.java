// Stand-in for Tencent Cloud com.tencent.qcloud.core.auth.QCloudLifecycleCredentials: credentials valid
// for a time span.
package com.tencent.qcloud.core.auth;

public interface QCloudLifecycleCredentials extends QCloudCredentials {
    /** Whether the credentials are valid now. */
    boolean isValid();
}
