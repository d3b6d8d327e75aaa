package com.obronia.repository.data.listener;

/**
 * 排序规则 降序、升序
 */
public enum SortRule {
    /**
     * 升序
     */
    ASC,
    /**
     * 降序
     */
    DESC;
}
