package com.obronia.component.ui;

import android.os.Bundle;

import androidx.annotation.LayoutRes;

/**
 * Screen contract: layoutRes supplies the layout, init receives savedInstanceState, initData takes
 * no arguments.
 */
public interface IContainer {
    /**
     * 布局
     *
     * @return 布局Id
     */
    @LayoutRes
    int layoutRes();

    /**
     * 初始化
     *
     * @param savedInstanceState savedInstanceState
     */
    void init(Bundle savedInstanceState);

    /**
     * 初始化数据
     */
    void initData();
}
