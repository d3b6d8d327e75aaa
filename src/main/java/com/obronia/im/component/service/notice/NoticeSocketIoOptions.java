/*
 * Holds the socket.io endpoint for the notice channel and builds what a connection needs: client
 * options for a given path, and signed request headers. getHeaders hashes the device id, a seconds
 * timestamp, the pdk value and the member token into a lowercase MD5 signature, and sends it next
 * to the token and a comma-joined x-value. update(String) swaps in a new URL only when it differs
 * from the current valid one, and tells the caller whether anything changed.
 */
package com.obronia.im.component.service.notice;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;
import com.obronia.repository.RepositoryComponent;
import com.obronia.repository.constants.AppConstants;
import com.obronia.repository.constants.UrlConstants;
import com.obronia.repository.data.livedata.login.MemberInfoLiveData;
import com.obronia.repository.util.AppConfigManager;
import com.obronia.repository.util.Local;
import com.obronia.util.EncryptUtils;

import io.socket.client.IO;

import java.util.Collections;
import java.util.List;
import java.util.TreeMap;

public class NoticeSocketIoOptions {

    @JSONField(name = "wsUrl")
    public String wsUrl;

    public NoticeSocketIoOptions() {
    }


    public NoticeSocketIoOptions(String wsUrl) {
        this.wsUrl = wsUrl;
    }

    public IO.Options getOptions(String path) {
        IO.Options options = new IO.Options();
        // Only the websocket transport is allowed, so the client never starts with HTTP
        // long-polling.
        options.transports = new String[]{"websocket"};
        // forceNew makes the socket.io client open a fresh manager instead of reusing a cached
        // connection to the same URL.
        options.forceNew = true;
        options.path = path;
        return options;
    }

    public TreeMap<String, List<String>> getHeaders() {
        String uuid = "";
        // The local value starts empty, so the id always comes from AppConstants.getUUID().
        uuid = TextUtils.isEmpty(uuid) ? AppConstants.getUUID() : uuid;
        // Seconds, not milliseconds. The same value goes into both the signature and x-value.
        String timeStamp = String.valueOf(System.currentTimeMillis() / 1000);
        String pdk = UrlConstants.getUrlConfig().getPdk();
        String token = MemberInfoLiveData.getToken();

        // Concatenation order is uuid, timestamp, pdk, token. A null pdk or token becomes the text
        // "null" here.
        String encryptStr = uuid + timeStamp + pdk + token;
        String sign = EncryptUtils.encryptMD5ToString(encryptStr);
        sign = TextUtils.isEmpty(sign) ? "" : sign.toLowerCase();
        //header
        String serviceId = AppConstants.getSerViceId();
        String version = AppConfigManager.get().apiVersion;
        // Joins serviceId, uuid, timestamp, apiVersion and the current locale code, for example
        // "s1,u1,1700000000,v,en".
        String xValue = String.format("%s,%s,%s,%s,%s", serviceId, uuid, timeStamp, version, Local.getCurrentCode(RepositoryComponent.getInstance()));
        String userAgent = AppConfigManager.get().getUserAgent();

        // TreeMap keeps the header names in sorted order.
        TreeMap<String, List<String>> headers = new TreeMap<>();
        headers.put("x-token", Collections.singletonList(token));
        headers.put("x-value", Collections.singletonList(xValue));
        headers.put("signature", Collections.singletonList(sign));
        headers.put("user-agent", Collections.singletonList(userAgent));

        return headers;
    }

    // 判断数据是否完整
    public boolean isValid() {
        return !TextUtils.isEmpty(wsUrl);
    }


    public String getWsUrl() {
        return TextUtils.isEmpty(wsUrl) ? "" : wsUrl.replace("ws://", "http://").replace("wss://", "https://");
    }

    public boolean equals(Object p) {
        NoticeSocketIoOptions opt = (NoticeSocketIoOptions) p;
        return opt != null && opt.isValid() && opt.wsUrl.equals(this.wsUrl);
    }

    private void update(NoticeSocketIoOptions options) {
        this.wsUrl = options.wsUrl;
    }

    /**
     * Returns true and replaces wsUrl when the new URL differs or is empty. Returns false when it
     * equals the current non-empty URL.
     */
    public boolean update(String wsUrl) {
        NoticeSocketIoOptions options = new NoticeSocketIoOptions(wsUrl);
        if (!this.equals(options)) {
            this.update(options);
            return true;
        }
        return false;
    }
}
