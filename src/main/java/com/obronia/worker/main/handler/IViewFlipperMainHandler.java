package com.obronia.worker.main.handler;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.widget.ViewFlipper;

import com.obronia.repository.data.model.response.repository.mallwin.resource.AdvertModel;

/**
 * What {@link com.obronia.worker.main.holder.ViewFlipperMainHolder} needs from its screen: the
 * main content view and the cached start-up advert shown before it.
 */
public interface IViewFlipperMainHandler {

    /**
     * The screen's activity. The holder's constructor already calls getCacheAdvert and
     * getMainContainer, so both must work before the holder is built.
     */
    Activity getActivity();

    /**
     * 主页所在窗口
     */
    Window getWindowToken();

    /**
     * 缓存的开屏广告，没有时返回 null
     */
    AdvertModel getCacheAdvert();

    /**
     * 主页内容，由 ViewFlipper 添加
     */
    View getMainContainer(ViewFlipper viewFlipper);

    /**
     * 主页内容已加入 ViewFlipper 后调用一次，开始加载主页数据（MainWorker 在此加载静态与网络数据）
     */
    default void initMain() {
    }
}
