/*
 * Carries a single token string read from a response.
 */
package com.obronia.repository.data.model.response.repository.mallwin.game;

import com.alibaba.fastjson.annotation.JSONField;

public class GameSudTokenModel {
    @JSONField(name = "token")
    public String token;
}
