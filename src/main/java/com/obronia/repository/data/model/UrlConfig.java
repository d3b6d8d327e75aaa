/*
 * Resolves service base URLs from a UrlCollection, where an entry may hold several comma-separated
 * hosts. For each TAG, a rotation index is kept in Cache under a key such as last_request_apiurl.
 * poll advances or sets that index, pollAll resets every index to 0, and pollUrl picks the host at
 * the index and adds a trailing slash. getPdk extracts the characters at prime indices of the path
 * data.
 */
package com.obronia.repository.data.model;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;
import com.obronia.repository.data.model.response.UrlCollection;
import com.obronia.repository.mmkv.impl.Cache;

public class UrlConfig {

    public enum TAG {

        //api
        API_URL("apiurl"),

        WEB_URL("weburl"),

        SOCKET_URL("socketurl"),

        //充提页面
        CASH_WEB_URL("cashweburl"),

        //体育赛事
        SPORTS_URL("sportsurl");

        String val;

        TAG(String val) {
            this.val = val;
        }

        private static final String LAST_URL_FORMAT = "last_request_%s";
        public String key() {
            return String.format(LAST_URL_FORMAT, val);
        }

    }

    @JSONField(name = "urls")
    private final UrlCollection urls;
    public UrlConfig(UrlCollection urls) {
        this.urls = urls;
    }

    public String getApiUrl() {
        return pollUrl(TAG.API_URL, urls.apiUrl);
    }

    public String getWebUrl() {
        return pollUrl(TAG.WEB_URL, urls.webUrl);
    }

    public String getSocketUrl() {
        return pollUrl(TAG.SOCKET_URL, urls.socketUrl);
    }

    public String getCashWebUrl() {
        return pollUrl(TAG.CASH_WEB_URL, urls.cashweburl);
    }

    public String getSportsUrl() {
        // An empty sports URL yields an empty string. The other getters would turn an empty value
        // into "/".
        if (TextUtils.isEmpty(urls.sportsurl)) {
            return "";
        }
        return pollUrl(TAG.SPORTS_URL, urls.sportsurl);
    }

    public String getUrlByTag(TAG tag) {
        String url = "";
        switch (tag) {
            case API_URL:
                url = getApiUrl();
                break;
            case WEB_URL:
                url = getWebUrl();
                break;
            case SOCKET_URL:
                url = getSocketUrl();
                break;
            case CASH_WEB_URL:
                url = getCashWebUrl();
                break;
            case SPORTS_URL:
                url = getSportsUrl();
                break;
            default:
                break;
        }
        return url;
    }

    //多域名轮询
    public static void poll(TAG tag, int... pollTo) {
        String key = tag.key();
        if (pollTo == null || pollTo.length == 0) {
            // With no target, the stored index is incremented. pollUrl later wraps an index past
            // the end back to 0; with 3 hosts, index 3 becomes 0.
            int lastRequest = Cache.getInt(key);
            Cache.put(key, ++lastRequest);
        } else {
            // Only the first pollTo value is used.
            Cache.put(key, pollTo[0]);
        }
    }

    //多域名轮询
    public static void pollAll() {
        for (TAG tag : TAG.values()) {
            Cache.put(tag.key(), 0);
        }
    }

    private static String pollUrl(TAG tag, String orgUrl) {
        String url = orgUrl;
        // A value without a comma is used as it is; a comma-separated value is split and indexed.
        if (!TextUtils.isEmpty(orgUrl) && orgUrl.contains(",")) {
            String[] urls = orgUrl.split(",");
            String key = tag.key();
            int lastIdx = Cache.getInt(key);
            // An out-of-range index wraps to 0, and the reset is stored so later reads agree.
            if (lastIdx >= urls.length) {
                lastIdx = 0;
                Cache.put(key, 0);
            }
            url = urls[lastIdx];
        }
        return url.endsWith("/") ? url : url + "/";
    }

    public String getPdk() {
        StringBuffer sb = new StringBuffer();
        // Keeps the characters at prime positions; for a 12-character pathData, indices 2, 3, 5, 7
        // and 11 are kept.
        char[] temps = urls.pathData.toCharArray();
        for (int i = 0; i < temps.length; i++) {
            if (isPrime(i)) {
                sb.append(temps[i]);
            }
        }
        return sb.toString();
    }

    /**
     * 判断是否为质数
     */
    private static boolean isPrime(int src) {
        // Accepts 2 and 3 directly, rejects other even numbers, then tries odd divisors up to the
        // square root. For example, 9 fails at 3, while 11 passes because 3, the only odd divisor
        // up to 3.31, leaves a remainder.
        double sqrt = Math.sqrt(src);
        if(src < 2){
            return false;
        } else if (src == 2 || src == 3) {
            return true;
        } else if (src % 2 == 0) {
            return false;
        } else {
            for(int i=3; i<=sqrt; i+=2){
                if(src%i == 0){
                    return false;
                }
            }
        }
        return true;
    }
}
