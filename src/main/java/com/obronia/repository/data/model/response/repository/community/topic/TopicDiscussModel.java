/*
 * Wraps a list of topic entries that fastjson parses from the "items" key. Each entry carries a
 * topic's id, title, cover, counters and flags.
 */
package com.obronia.repository.data.model.response.repository.community.topic;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/****
 * 描述: 社区话题讨论列表Model
 *****/
public class TopicDiscussModel {

    @JSONField(name = "items")
    public List<TopicItemModel> items;

    public class TopicItemModel {

        @JSONField(name = "count")
        public int count;
        @JSONField(name = "cover")
        public String cover;
        @JSONField(name = "id")
        public int id;
        @JSONField(name = "isHot")
        public boolean isHot;
        @JSONField(name = "isNew")
        public boolean isNew;
        @JSONField(name = "title")
        public String title;
        @JSONField(name = "top")
        public int top;
        @JSONField(name = "type")
        public int type;
        /**
         * Declared with a wildcard element type, so no element type is fixed for the parsed game
         * ids.
         */
        @JSONField(name = "gameIds")
        public List<?> gameIds;
    }

}
