// Stand-in for Tencent COS com.tencent.cos.xml.CosXmlSimpleService: Tencent's storage cannot be had, so the
// "service" is a local folder: java.io.tmpdir/cos/<bucket>/<key>.
package com.tencent.cos.xml;

import android.content.Context;

import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.qcloud.core.auth.QCloudCredentialProvider;

import java.io.File;

public class CosXmlSimpleService {
    private final QCloudCredentialProvider credentialProvider;

    public CosXmlSimpleService(Context context, CosXmlServiceConfig config, QCloudCredentialProvider credentialProvider) {
        this.credentialProvider = credentialProvider;
    }

    /**
     * Where the object with this key of this bucket is kept. Asks the provider for credentials first, as the
     * signing of each request does; none fails the request.
     */
    public File getObjectFile(String bucket, String cosPath) throws CosXmlClientException {
        if (credentialProvider.getCredentials() == null) {
            throw new CosXmlClientException(CosXmlClientException.INVALID_CREDENTIALS, "no credentials", null);
        }
        String key = cosPath.startsWith("/") ? cosPath.substring(1) : cosPath;
        return new File(new File(new File(System.getProperty("java.io.tmpdir"), "cos"), bucket), key);
    }
}
