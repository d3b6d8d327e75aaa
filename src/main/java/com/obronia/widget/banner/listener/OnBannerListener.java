package com.obronia.widget.banner.listener;

import android.view.View;

/**
 * 点击事件
 */
public interface OnBannerListener {

    /**
     * 轮播图某个条目被点击后的回调
     * @param position 点击的下标
     */
    void OnBannerClick(int position, View view);
}
