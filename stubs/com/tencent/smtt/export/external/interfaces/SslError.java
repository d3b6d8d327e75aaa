// Stand-in for Tencent X5 com.tencent.smtt.export.external.interfaces.SslError: the certificate error of a page.
package com.tencent.smtt.export.external.interfaces;

import android.net.http.SslCertificate;

public interface SslError {
    int getPrimaryError();

    String getUrl();

    SslCertificate getCertificate();

    boolean hasError(int error);
}
