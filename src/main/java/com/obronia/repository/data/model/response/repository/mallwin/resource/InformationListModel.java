/*
 * Article list parsed by fastjson, with an integer total and the entries as ItemsModel summaries.
 */
package com.obronia.repository.data.model.response.repository.mallwin.resource;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class InformationListModel {


    @JSONField(name = "total")
    public int total;
    @JSONField(name = "items")
    public List<ItemsModel> items;

    /**
     * Summary of one article for list display: title and short title, author, source, category,
     * thumbnail and abstract. modifyTime and clickCount arrive as strings, so any date or numeric
     * use needs parsing.
     */
    public static class ItemsModel {
        @JSONField(name = "id")
        public String id;
        /**
         * 标题
         */
        @JSONField(name = "title")
        public String title;
        /**
         * 作者
         */
        @JSONField(name = "author")
        public String author;
        /**
         * 短标题（用于移动端）
         */
        @JSONField(name = "shortTitle")
        public String shortTitle;
        /**
         * 来源
         */
        @JSONField(name = "source")
        public String source;
        /**
         * 栏目ID
         */
        @JSONField(name = "categoryId")
        public String categoryId;
        /**
         *  缩略图
         */
        @JSONField(name = "thumb")
        public String thumb;
        @JSONField(name = "modifyTime")
        public String modifyTime;
        @JSONField(name = "clickCount")
        public String clickCount;
        /**
         * 正文摘要
         */
        @JSONField(name = "summary")
        public String summary;
    }
}
