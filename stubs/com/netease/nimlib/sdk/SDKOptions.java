// Stand-in for NetEase NIM com.netease.nimlib.sdk.SDKOptions: the options given to NIMClient.init.
package com.netease.nimlib.sdk;

import com.netease.nimlib.sdk.uinfo.UserInfoProvider;

public class SDKOptions {
    public String appKey;
    public String sdkStorageRootPath;
    public boolean preloadAttach;
    public boolean disableAwake;
    public UserInfoProvider userInfoProvider;
}
