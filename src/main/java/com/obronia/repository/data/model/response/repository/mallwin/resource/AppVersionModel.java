/*
 * Carries app update information parsed by fastjson: the version, update notes, the force-update
 * flag, a notice and download addresses for each platform.
 */
package com.obronia.repository.data.model.response.repository.mallwin.resource;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * isForceUpdate starts as false, so a response without that key does not force an update.
 */
public class AppVersionModel implements Serializable {

    //app版本
    @JSONField(name = "version")
    public String version;
    //更新说明
    @JSONField(name = "updateInfo")
    public String updateInfo;
    //是否强制更新
    @JSONField(name = "isForceUpdate")
    public boolean isForceUpdate = false;
    //更新链接(Android 使用)
    @JSONField(name = "appUrl")
    public String appUrl;
    //更新包地址(Android使用)
    @JSONField(name = "packageUrl")
    public String packageUrl;
    //Appstore地址(IOS 使用)
    @JSONField(name = "appStoreUrl")
    public String appStoreUrl;
    //安装包大小
    @JSONField(name = "packageSize")
    public String packageSize;
    //公告
    @JSONField(name = "notice")
    public String notice;

}
