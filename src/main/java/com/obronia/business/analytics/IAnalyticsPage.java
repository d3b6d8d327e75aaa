package com.obronia.business.analytics;

/**
 * A page that can report its own name.
 */
public interface IAnalyticsPage {
    /**
     * 返回当前页面的名称
     *
     * @return 当前页面的名称
     */
    String getPageName();
}
