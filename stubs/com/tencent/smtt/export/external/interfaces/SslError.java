// Stand-in for Tencent X5 com.tencent.smtt.export.external.interfaces.SslError: the certificate error of a page.
package com.tencent.smtt.export.external.interfaces;

public interface SslError {
}
