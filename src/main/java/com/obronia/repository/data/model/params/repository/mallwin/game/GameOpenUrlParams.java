/*
 * Request to open a game, naming vendor, game code and member; it can be built from raw strings or
 * copied from a GameItemModel.
 */
package com.obronia.repository.data.model.params.repository.mallwin.game;

import com.alibaba.fastjson.annotation.JSONField;
import com.obronia.repository.data.model.response.repository.mallwin.game.GameItemModel;

public class GameOpenUrlParams {

    @JSONField(name = "vendorId")
    public String vendorId;

    @JSONField(name = "gameCode")
    public String gameCode;

    @JSONField(name = "memberId")
    public String memberId;

    public GameOpenUrlParams(String vendorId, String gameCode, String memberId) {
        this.vendorId = vendorId;
        this.gameCode = gameCode;
        this.memberId = memberId;
    }

    public GameOpenUrlParams() {
    }

    /**
     * Copies vendorId and the model's lowercase gamecode field into gameCode; a null model throws
     * NullPointerException.
     */
    public GameOpenUrlParams(GameItemModel model, String memberId) {
        vendorId = model.vendorId;
        gameCode = model.gamecode;
        this.memberId = memberId;
    }
}
