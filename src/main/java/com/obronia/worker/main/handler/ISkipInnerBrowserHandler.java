/*
 * Callback that opens a page described by a bundle in the in-app browser.
 */
package com.obronia.worker.main.handler;

import android.os.Bundle;

public interface ISkipInnerBrowserHandler {
    /**
     * 跳转到APP内部 网页中
     */
    void skipInnerBrowser(Bundle bundle);
}
