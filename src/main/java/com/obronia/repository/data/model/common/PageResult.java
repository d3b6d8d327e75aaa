/*
 * Page of results for fastjson that accepts pageTotal or total, and list or items, as key names;
 * list starts as an empty ArrayList rather than null.
 */
package com.obronia.repository.data.model.common;

import com.alibaba.fastjson.annotation.JSONField;
import com.obronia.repository.util.Objects;

import java.util.ArrayList;
import java.util.List;

public class PageResult<T> {

    /**
     * 总记录数
     */
    @JSONField(alternateNames = {"pageTotal","total"})
    public int pageTotal;

    /**
     * 间隔时间
     */
    @JSONField(alternateNames = {"interval"})
    public int interval;

    /**
     * 数据结果集
     */
    @JSONField(alternateNames = {"list","items"})
    public List<T> list = new ArrayList<>();

    /**
     * Returns true when the project's Objects.isEmpty helper reports either the page itself or its
     * list as empty.
     */
    public static <T> boolean isEmpty(PageResult<T> pageResult) {
        return Objects.isEmpty(pageResult) || Objects.isEmpty(pageResult.list);
    }
}
