/*
 * Holds a table's connection and display data as parsed by fastjson, and derives lists and a
 * display name from it. The three list getters split a pipe-separated field into entries through
 * one shared helper. The serialize=false marks keep these derived getters out of JSON output.
 */
package com.obronia.im.data.model.im.baccarat;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Baccarat {

    /**
     * 桌台号
     */
    @JSONField(name = "serverId")
    public String serverId;
    /**
     * H5直播间
     */
    @JSONField(name = "videoH5")
    public String videoH5;
    /**
     * TCP长链接地址
     */
    @JSONField(name = "tcpAddress")
    public String tcpAddress;
    /**
     * WebSocket长链接地址
     */
    @JSONField(name = "webSocketAddress")
    public String webSocketAddress;
    /**
     * 会员票据(可以用来请求开奖信息)
     */
    @JSONField(name = "token")
    public String token;
    /**
     * 游戏大厅名称
     */
    @JSONField(name = "serverName")
    public String serverName;
    /**
     * 会员用户id
     */
    @JSONField(name = "userId")
    public String userId;
    /**
     * 桌台编号（美观）
     */
    @JSONField(name = "serverNo")
    public String serverNo;

    /**
     * 直播地址
     */
    @JSONField(name = "videoRtmp")
    public String videoRtmp;

    /**
     * 桌台备注名称
     */
    @JSONField(name = "remark")
    public String remark;

    /**
     * 值为以|分隔的地址，拆分为列表
     */
    @JSONField(serialize = false)
    public List<String> getVideoH5() {
        return splitUrl(videoH5);
    }

    /**
     * 与videoH5一致
     */
    @JSONField(serialize = false)
    public List<String> getVideoRtmp() {
        return splitUrl(videoRtmp);
    }

    @JSONField(serialize = false)
    public List<String> getWebSocketAddress() {
        return splitUrl(webSocketAddress);
    }

    /**
     * Returns a new list on every call, and a null or empty string gives an empty list. The pipe
     * is escaped because split takes a regex, so "a|b" gives [a, b]. String.split drops trailing
     * empty entries, so "a|" gives [a].
     */
    private List<String> splitUrl(String url) {
        ArrayList<String> arrayList = new ArrayList<>();
        if (!TextUtils.isEmpty(url)) {
            String[] split = url.split("\\|");
            Collections.addAll(arrayList, split);
        }
        return arrayList;
    }

    /**
     * Picks a name in order of precedence. Without serverName it returns serverNo, or "" if that
     * is empty. With serverName, a non-empty remark wins; otherwise it returns serverName, plus
     * "-" and serverNo when serverNo is set. For example, serverName "Hall", serverNo "3" and no
     * remark give "Hall-3".
     */
    @JSONField(serialize = false)
    public String getDeskName() {
        if (TextUtils.isEmpty(serverName)) {
            return TextUtils.isEmpty(serverNo) ? "" : serverNo;
        } else {
            return TextUtils.isEmpty(remark) ? serverName + (TextUtils.isEmpty(serverNo) ? "" : "-" + serverNo) : remark;
        }
    }


}
