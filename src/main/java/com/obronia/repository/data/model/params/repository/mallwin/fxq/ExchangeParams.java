/*
 * Exchange request for a live room that also builds a localized tip. coin, roomCode, type and
 * gameCode are serialized by fastjson, while tCoin is excluded in both directions and only feeds
 * getTips.
 */
package com.obronia.repository.data.model.params.repository.mallwin.fxq;

import android.content.Context;

import com.alibaba.fastjson.annotation.JSONField;
import com.obronia.util.ResUtils;

/**
 * 直播间---合约乾坤---兑换记录
 */
public class ExchangeParams {
    /**
     * 数量
     */
    @JSONField(name = "coin")
    public long coin;
    /**
     * 数量
     */
    @JSONField(serialize = false, deserialize = false)
    public long tCoin;

    @JSONField(name = "roomCode")
    public String roomCode;

    @JSONField(name = "type")
    public int type;

    @JSONField(name = "gameCode")
    public String gameCode;

    public ExchangeParams(String roomCode, long coin, long tCoin, int type) {
        this.roomCode = roomCode;
        this.coin = coin;
        this.tCoin = tCoin;
        this.type = type;
    }

    public ExchangeParams(String roomCode, long coin, long tCoin, int type, String gameCode) {
        this.roomCode = roomCode;
        this.coin = coin;
        this.tCoin = tCoin;
        this.type = type;
        this.gameCode = gameCode;
    }

    /**
     * Looks up the string resource named live_exchange_tips plus type, so type 2 gives
     * live_exchange_tips2, then formats it with coin first and tCoin second.
     */
    public CharSequence getTips(Context context) {
        return context.getString(ResUtils.iStr(context, "live_exchange_tips" + type), coin, tCoin);
    }

    /**
     * Declares the two type codes, 1 and 2, as int constants inside an annotation.
     */
    public @interface ExcType {
        int toGame = 1;
        int toGold = 2;
    }
}
