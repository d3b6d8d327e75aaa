/*
 * Callback that passes the keyword of a tapped history entry to the host.
 */
package com.kx.mallwin.ui.fragment.search;

public interface IHistoryItemClickListener {
    public void onHistoryItemClick(String keyword);
}
