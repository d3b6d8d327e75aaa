package com.kx.mallwin.game.data.game;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Parameters for opening an anchor bet: the anchor id and a numeric game id.
 */
public class OpenAnchorBet {

    @JSONField(name = "anchorId")
    public String anchorId;

    @JSONField(name = "gameId")
    public long gameId;

}
