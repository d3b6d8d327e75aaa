/*
 * Holds a page of game entries with its total as an int, parsed straight into GameItemModel rows.
 */
package com.obronia.repository.data.model.response.repository.mallwin.game;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class GameListModel {
    @JSONField(name = "total")
    public int total;

    @JSONField(name = "items")
    public List<GameItemModel> items;

}
