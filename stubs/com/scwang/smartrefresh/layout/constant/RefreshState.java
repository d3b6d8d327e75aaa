// Stand-in for SmartRefreshLayout 1.x: the state a SmartRefreshLayout is in.
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None,
    Refreshing,
    Loading
}
