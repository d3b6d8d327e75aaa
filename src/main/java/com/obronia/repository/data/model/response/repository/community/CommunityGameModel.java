/*
 * Holds one game's id and name, filled by fastjson by JSON key or by the constructor; toString
 * returns the name alone.
 */
package com.obronia.repository.data.model.response.repository.community;

import com.alibaba.fastjson.annotation.JSONField;

public class CommunityGameModel {

    @JSONField(name = "id")
    public int id;
    @JSONField(name = "name")
    public String name;

    public CommunityGameModel(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public CommunityGameModel() {
    }

    @Override
    public String toString() {
        return name;
    }
}
