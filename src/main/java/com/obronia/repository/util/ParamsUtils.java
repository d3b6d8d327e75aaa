package com.obronia.repository.util;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Url query helpers.
 */
public class ParamsUtils {

    /**
     * The query parameters of a url or action string ("a://b?x=1&y=2" gives {x=1, y=2}). The text
     * after the first "?" is read; values are kept as they are (not url-decoded).
     */
    public static Map<String, String> getUrlPramNameAndValue(String url) {
        Map<String, String> map = new LinkedHashMap<>();
        if (TextUtils.isEmpty(url)) {
            return map;
        }
        // With no "?" the whole string is read as the query, so "x=1" gives {x=1}.
        int start = url.indexOf('?');
        String query = start >= 0 ? url.substring(start + 1) : url;
        // Anything after "#" is a fragment, not a parameter.
        int hash = query.indexOf('#');
        if (hash >= 0) {
            query = query.substring(0, hash);
        }
        for (String pair : query.split("&")) {
            if (TextUtils.isEmpty(pair)) continue;
            int eq = pair.indexOf('=');
            // A pair starting with "=" (eq == 0) has no name and is skipped. "flag" with no "="
            // maps to "". For a repeated name the last value wins, kept at the first one's
            // position.
            if (eq > 0) {
                map.put(pair.substring(0, eq), pair.substring(eq + 1));
            } else if (eq < 0) {
                map.put(pair, "");
            }
        }
        return map;
    }

    /**
     * "?k1=v1&k2=v2" with url-encoded values; "" for an empty map.
     */
    public static String getMapToUrlGetParam(Map<String, String> params) {
        if (params == null || params.isEmpty()) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // Keys are appended as they are; only values are encoded. Example: {a="x y"} gives
            // "?a=x+y".
            sb.append(sb.length() == 0 ? "?" : "&").append(entry.getKey()).append('=');
            String value = entry.getValue() == null ? "" : entry.getValue();
            try {
                sb.append(URLEncoder.encode(value, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                sb.append(value);
            }
        }
        return sb.toString();
    }
}
