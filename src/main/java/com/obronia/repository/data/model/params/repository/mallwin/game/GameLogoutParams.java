/*
 * Logout request naming a game by vendor id and game code, both Strings here, unlike
 * GameTransferParams where vendorId is an int.
 */
package com.obronia.repository.data.model.params.repository.mallwin.game;

import com.alibaba.fastjson.annotation.JSONField;

public class GameLogoutParams {

    @JSONField(name = "vendorId")
    public String vendorId;

    @JSONField(name = "gameCode")
    public String gameCode;

    public GameLogoutParams() {
    }

    public GameLogoutParams(String vendorId, String gameCode) {
        this.vendorId = vendorId;
        this.gameCode = gameCode;
    }

}
