// Stand-in for Tencent X5 com.tencent.smtt.sdk.DownloadListener: the system DownloadListener under the X5 name.
package com.tencent.smtt.sdk;

public interface DownloadListener extends android.webkit.DownloadListener {
}
