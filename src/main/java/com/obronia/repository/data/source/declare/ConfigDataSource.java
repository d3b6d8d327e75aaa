package com.obronia.repository.data.source.declare;

import com.obronia.repository.data.model.response.UrlCollection;

import io.reactivex.Flowable;

/**
 * 配置数据源，后台动态配置的内容 比如 充值 分享 活动 等
 *
 */
public interface ConfigDataSource {
    /**
     * Emits the URLs the backend configures at runtime, such as recharge, share and activity
     * pages.
     */
    Flowable<UrlCollection> getAppDynamicUrl();
}
