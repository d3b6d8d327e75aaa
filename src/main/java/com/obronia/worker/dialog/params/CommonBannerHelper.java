/*
 * Abstract parameter holder for the banner fetch: fluent setters store base URL and login token,
 * verify needs only the base URL, and subclasses supply uSkip taking a CommonBanner.
 */
package com.obronia.worker.dialog.params;

import android.text.TextUtils;

import com.obronia.worker.dialog.interfaces.IMainDialogHelper;
import com.obronia.worker.dialog.model.CommonBanner;

public abstract class CommonBannerHelper implements IMainDialogHelper {
    private String baseUrl;
    private String loginToken;

    @Override
    public String getUrl() {
        return baseUrl;
    }

    public CommonBannerHelper setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
        return this;
    }

    public String getLoginToken() {
        // A missing token comes back as an empty string rather than null.
        return loginToken == null?"":loginToken;
    }

    public CommonBannerHelper setLoginToken(String loginToken) {
        this.loginToken = loginToken;
        return this;
    }

    @Override
    public boolean verify() {
        return !TextUtils.isEmpty(baseUrl);
    }

    public abstract void uSkip(CommonBanner t);

}
