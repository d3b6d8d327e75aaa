package com.obronia.widget.banner.listener;

/**
 * 轮播位置选中，监听器
 */
public interface OnBannerPositionSelectListener {
    /**
     * 轮播图片当前位置
     * @param position
     */
    void onBannerCurrentPositionSelect(int position);
}
