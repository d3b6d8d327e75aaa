/*
 * Task list parsed from JSON and nested four levels deep. TaskItems holds a showIcon flag and
 * items, and each TaskListBean describes one task and its progressList. Each ProgressList step has
 * require, complete and receive values plus a list of gift rewards. Every nested class is static
 * and Serializable, while the outer TaskItems is not.
 */
package com.obronia.repository.data.model.response.repository.mallwin.member;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class TaskItems {

    @JSONField(name = "showIcon")
    public boolean showIcon;

    @JSONField(name = "items")
    public List<TaskListBean> items;

    public static class TaskListBean implements Serializable {
        @JSONField(name = "icon")
        public String icon;

        @JSONField(name = "activityId")
        public int activityId;

        @JSONField(name = "taskType")
        public int taskType;

        @JSONField(name = "activityName")
        public String activityName;

        @JSONField(name = "copywritings")
        public String copywritings;

        @JSONField(name = "prompt")
        public String prompt;

        @JSONField(name = "actionName")
        public String actionName;

        @JSONField(name = "actionPath")
        public String actionPath;

        /**
         * Null when the key is absent. Each entry is one progress step for this task.
         */
        @JSONField(name = "progressList")
        public List<ProgressList> progressList;

        /**
         * Reads require and complete as plain ints, and nothing here compares them.
         */
        public static class ProgressList implements Serializable {
            @JSONField(name = "require")
            public int require;

            @JSONField(name = "receive")
            public boolean receive;

            @JSONField(name = "complete")
            public int complete;

            @JSONField(name = "gifts")
            public List<Gifts> gifts;

            /**
             * One reward, with giftId stored as a long and giftCount as an int.
             */
            public static class Gifts implements Serializable {
                @JSONField(name = "icon")
                public String icon;

                @JSONField(name = "giftCount")
                public int giftCount;

                @JSONField(name = "giftName")
                public String giftName;

                @JSONField(name = "giftId")
                public long giftId;

            }
        }
    }
}
