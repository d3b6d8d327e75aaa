/*
 * Maps a named group of rooms and matches: a category, a display name, a roomList of AnchorModel
 * and a matchList of MatchModel.
 */
package com.obronia.repository.data.model.response.repository.mallwin.anchor.ranking;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class GroupAnchorModel implements Serializable {

    @JSONField(name = "category")
    public String category;

    @JSONField(name = "name")
    public String name;

    @JSONField(name = "roomList")
    public List<AnchorModel> roomList;

    @JSONField(name = "matchList")
    public List<MatchModel> matchList;

    public GroupAnchorModel(){

    }

    /**
     * Groups are equal by name alone, and name is dereferenced on this side, so it must be
     * non-null before comparison.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        GroupAnchorModel that = (GroupAnchorModel) o;
        return name.equals(that.name);
    }

}
