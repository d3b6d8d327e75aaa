/*
 * Carries a tabelId, a launch url and two password strings for opening a game.
 */
package com.obronia.repository.data.model.response.repository.mallwin.game;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;

public class GameOpenUrlModel {
    @JSONField(name = "tabelId")
    public String tabelId;
    @JSONField(name = "url")
    public String url;
    @JSONField(name = "gamePwd")
    public String gamePwd;
    @JSONField(name = "openPwd")
    public String openPwd;

    /**
     * 拼接全屏参数
     */
    public String getUrl() {
        // An empty or null url yields ""; otherwise fullscreen=1 is appended after ? or &, so
        // "a/g" becomes "a/g?fullscreen=1" and "a/g?x=1" becomes "a/g?x=1&fullscreen=1".
        return TextUtils.isEmpty(url) ? "" : String.format("%s%sfullscreen=1", url, url.contains("?") ? "&" : "?");
    }

}
