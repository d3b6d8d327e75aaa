package com.obronia.repository.data.model.params.common;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Paging of a list request: page (from 1) and limit (items per page, 20 by default). Sent as the
 * query or body fields "page" and "limit".
 */
public class Page implements IPage {

    @JSONField(name = "page")
    public int page = 1;

    @JSONField(name = "limit")
    public int limit = 20;

    public Page() {
    }

    public Page(int page, int limit) {
        this.page = page;
        this.limit = limit;
    }

    @Override
    public Page nextPage() {
        // Changes this instance in place and returns it. Anyone holding the same Page sees the new
        // number.
        page++;
        return this;
    }

    /**
     * Undoes nextPage after a failed load; never below the first page.
     */
    @Override
    public Page revertPage() {
        if (page > 1) {
            page--;
        }
        return this;
    }

    @Override
    public Page setPage(int page) {
        // No range check. Values below 1, or a limit of 0, are sent as given.
        this.page = page;
        return this;
    }

    @Override
    public Page setLimit(int limit) {
        this.limit = limit;
        return this;
    }
}
