/*
 * Receives the chosen SortRule, ascending or descending, from a caller.
 */
package com.obronia.repository.data.listener;

public interface ISortRule {

    void setSortRule(SortRule sortRule);
}
