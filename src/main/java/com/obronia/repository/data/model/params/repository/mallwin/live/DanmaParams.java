/*
 * Parameter object holding an anchor, an amount, a game, an allRoom flag, a message and an
 * optional target member, converting string ids into the long fields that fastjson writes.
 */
package com.obronia.repository.data.model.params.repository.mallwin.live;

import com.alibaba.fastjson.annotation.JSONField;

public class DanmaParams {

    @JSONField(name = "anchorId")
    public long anchorId;

    @JSONField(name = "amount")
    public long amount;

    @JSONField(name = "gameId")
    public long gameId;

    @JSONField(name = "allRoom")
    public boolean allRoom;

    @JSONField(name = "msg")
    public String msg;

    @JSONField(name = "toMemberId")
    public long toMemberId;

    public DanmaParams(String anchorId, long amount, String gameId, boolean allRoom, String msg) {
        this.amount = amount;
        this.allRoom = allRoom;
        this.msg = msg;
        // Parsing stops at the first bad id. If anchorId is not numeric, gameId is never parsed
        // and both stay 0, while amount, allRoom and msg are already set.
        try {
            this.anchorId = Long.parseLong(anchorId);
            this.gameId = Long.parseLong(gameId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public DanmaParams(String anchorId, long amount, String gameId, boolean allRoom, String msg, String toMemberId) {
        this.amount = amount;
        this.allRoom = allRoom;
        this.msg = msg;
        // The same stop-at-first-failure rule applies, with toMemberId parsed last, so a bad
        // gameId leaves both gameId and toMemberId at 0. The five-argument constructor always
        // leaves toMemberId at 0.
        try {
            this.anchorId = Long.parseLong(anchorId);
            this.gameId = Long.parseLong(gameId);
            this.toMemberId = Long.parseLong(toMemberId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
