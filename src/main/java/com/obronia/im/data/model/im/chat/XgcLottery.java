/*
 * Holds one draw record from JSON, with the drawn numbers in ma, and derives from it a filtered
 * number list and a parsed date. Neither derived value is written to or read from JSON.
 */
package com.obronia.im.data.model.im.chat;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class XgcLottery {

    /**
     * id : 10
     * type : 1
     * time : 2018-02-18 09:02:08
     * nextid : 1
     * lastUpdate : 2018-02-18 09:02:08
     * ma : ["01","25","10","08","23","07","03"]
     * week : 日
     * day : 2018-02-18
     * year : 2018
     * info : 此期063期
     */

    @JSONField(name = "id")
    public int id;
    @JSONField(name = "type")
    public int type;
    @JSONField(name = "time")
    public String time;
    @JSONField(name = "nextid")
    public int nextid;
    @JSONField(name = "lastUpdate")
    public String lastUpdate;
    @JSONField(name = "week")
    public String week;
    @JSONField(name = "day")
    public String day;
    @JSONField(name = "year")
    public String year;
    @JSONField(name = "info")
    public String info;
    @JSONField(name = "ma")
    public List<String> ma;

    /**
     * 拆分开的开奖数字
     */
    @JSONField(serialize = false, deserialize = false)
    private List<String> ballList;

    /**
     * Fills a cached list lazily and appends to it on every call. A string is added only if it is
     * digits-only and not already present, so ["01","01","x"] yields [01]. Because the cache
     * persists, numbers from an earlier ma remain after ma changes.
     */
    @JSONField(serialize = false, deserialize = false)
    public List<String> getBallList() {
        if (ballList == null) {
            ballList = new ArrayList<>();
        }
        if (ma != null) {
            for (String s : ma) {
                if (TextUtils.isDigitsOnly(s) && !ballList.contains(s)) {
                    ballList.add(s);
                }
            }
        }
        return ballList;
    }

    public Date getLotteryDate() {
        // Parses lastUpdate with the pattern yyyy-MM-dd HH:mm:ss, such as 2018-02-18 09:02:08; a
        // new formatter is built on each call.
        SimpleDateFormat s = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        Date date;
        try {
            date = s.parse(lastUpdate);
        } catch (Exception e) {
            date = new Date();
            e.printStackTrace();
        }
        return date;
    }
}
