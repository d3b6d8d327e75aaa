/*
 * Parameter holder for the version check: fluent setters collect base URL, package name and
 * version, and verify reports whether all three are non-empty. As a DisposableSingleObserver of
 * VersionUpdateModel, the same object can also be passed to a Single's subscribe.
 */
package com.obronia.worker.dialog.params;

import android.text.TextUtils;

import com.obronia.worker.dialog.interfaces.IMainDialogHelper;
import com.obronia.worker.dialog.model.VersionUpdateModel;

import io.reactivex.observers.DisposableSingleObserver;

public class CheckVersionHelper extends DisposableSingleObserver<VersionUpdateModel> implements IMainDialogHelper {
    private String baseUrl;
    private String packageName;
    private String version;

    /**
     * Copies base URL, package name and version from the helper passed in; the new object is a
     * separate observer instance.
     */
    public CheckVersionHelper(CheckVersionHelper baseUrl) {
        this.baseUrl = baseUrl.baseUrl;
        this.packageName = baseUrl.packageName;
        this.version = baseUrl.version;
    }

    public CheckVersionHelper() {
    }

    @Override
    public String getUrl() {
        return baseUrl;
    }

    public CheckVersionHelper setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
        return this;
    }

    public String getPackageName() {
        return packageName;
    }

    public CheckVersionHelper setPackageName(String packageName) {
        this.packageName = packageName;
        return this;
    }

    public String getVersion() {
        return version;
    }

    public CheckVersionHelper setVersion(String version) {
        this.version = version;
        return this;
    }

    @Override
    public boolean verify() {
        // Any null or empty field fails the check, so a blank version alone makes it false.
        return !TextUtils.isEmpty(baseUrl) && !TextUtils.isEmpty(packageName) && !TextUtils.isEmpty(version);
    }

    @Override
    public void onSuccess(VersionUpdateModel versionUpdateModel) {

    }

    @Override
    public void onError(Throwable e) {

    }
}
