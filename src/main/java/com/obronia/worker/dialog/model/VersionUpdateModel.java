package com.obronia.worker.dialog.model;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;
import com.obronia.repository.data.model.response.repository.mallwin.resource.AppVersionModel;
import com.obrotra.updater.interfaces.IUpgradeModel;

import java.io.Serializable;

/**
 * The server's latest version, plus whether it is newer than the installed one
 * ({@link #setNeedUpgrade(Object)} with the local version name).
 */
public class VersionUpdateModel implements IUpgradeModel, Serializable {

    //最新版本
    @JSONField(name = "version")
    public String version;
    //更新说明
    @JSONField(name = "updateInfo")
    public String updateInfo;
    //是否强制更新
    @JSONField(name = "isForceUpdate")
    public boolean isForceUpdate = false;
    //更新链接（网页更新）
    @JSONField(name = "appUrl")
    public String appUrl;
    //安装包地址（应用内下载）
    @JSONField(name = "packageUrl")
    public String packageUrl;
    //安装包大小
    @JSONField(name = "packageSize")
    public String packageSize;
    //公告
    @JSONField(name = "notice")
    public String notice;

    /**
     * False until setNeedUpgrade is called.
     */
    private boolean needUpgrade;

    public VersionUpdateModel() {
    }

    /**
     * Copies each field of resp, which must not be null.
     */
    public VersionUpdateModel(AppVersionModel resp) {
        version = resp.version;
        updateInfo = resp.updateInfo;
        isForceUpdate = resp.isForceUpdate;
        appUrl = resp.appUrl;
        packageUrl = resp.packageUrl;
        packageSize = resp.packageSize;
        notice = resp.notice;
    }

    @Override
    public boolean isForceUpdate() {
        return isForceUpdate;
    }

    @Override
    public boolean isNeedUpgrade() {
        return needUpgrade;
    }

    /**
     * @param needUpgrade the local version name (e.g. "1.0.3"); the model needs an upgrade when
     *                    its version is higher, compared number by number
     */
    @Override
    public void setNeedUpgrade(Object needUpgrade) {
        // A null or empty local version counts as older than any non-empty server version, so an
        // upgrade is offered. An empty server version never needs one.
        this.needUpgrade = compareVersion(version, needUpgrade == null ? null : needUpgrade.toString()) > 0;
    }

    @Override
    public String getAppStoreUrl() {
        return appUrl;
    }

    @Override
    public String getDownloadUrl() {
        return packageUrl;
    }

    @Override
    public String getNewVersionName() {
        return version;
    }

    @Override
    public String getUpdateInfo() {
        return updateInfo;
    }

    /**
     * Compares dotted version names part by part; missing or non-numeric parts count as 0.
     */
    static int compareVersion(String v1, String v2) {
        // Empty versus empty is equal, and an empty name is lower than any non-empty one.
        if (TextUtils.isEmpty(v1)) return TextUtils.isEmpty(v2) ? 0 : -1;
        if (TextUtils.isEmpty(v2)) return 1;
        String[] a = v1.trim().split("\\.");
        String[] b = v2.trim().split("\\.");
        // Shorter names are padded with zeros: "1.2" equals "1.2.0", and "1.10" is above "1.9"
        // because parts compare as numbers.
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            long x = i < a.length ? toNumber(a[i]) : 0;
            long y = i < b.length ? toNumber(b[i]) : 0;
            if (x != y) return x > y ? 1 : -1;
        }
        return 0;
    }

    private static long toNumber(String part) {
        // Only the digits are kept: "3-beta" counts as 3, and "2a1" as 21.
        String digits = part.replaceAll("\\D", "");
        if (digits.isEmpty()) return 0;
        try {
            return Long.parseLong(digits);
        } catch (NumberFormatException e) {
            // A digit run too long for a long counts as 0.
            return 0;
        }
    }
}
