/*
 * Upgrade data: whether an upgrade is needed or forced, store and download URLs, the new version
 * name and the update text.
 */
package com.obrotra.updater.interfaces;

public interface IUpgradeModel {
    boolean isForceUpdate();

    boolean isNeedUpgrade();
    void setNeedUpgrade(Object needUpgrade);

    String getAppStoreUrl();
    String getDownloadUrl();

    String getNewVersionName();

    String getUpdateInfo();
}
