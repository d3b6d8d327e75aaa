/*
 * Holds one gold balance, read from the "gold" JSON key as a long.
 */
package com.obronia.repository.data.model.response.repository.game;

import com.alibaba.fastjson.annotation.JSONField;

public class GameGold {

    @JSONField(name = "gold")
    public long gold;
}
