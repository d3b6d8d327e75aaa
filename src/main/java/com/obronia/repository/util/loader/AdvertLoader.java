/*
 * Fetches ad lists through MwResourceRepository as a Completable and reads cached ad lists back
 * from Cache as JSON arrays of AdvertModel, from which splashAdvert draws a random launch ad.
 */
package com.obronia.repository.util.loader;

import com.alibaba.fastjson.JSON;
import com.obronia.repository.constants.AdvCode;
import com.obronia.repository.data.model.response.repository.mallwin.resource.AdListModel;
import com.obronia.repository.data.model.response.repository.mallwin.resource.AdvertModel;
import com.obronia.repository.data.resources.mallwin.MwResourceRepository;
import com.obronia.repository.data.source.local.mallwin.MwResourceLocalDataSource;
import com.obronia.repository.data.source.remote.mallwin.MwResourceRemoteDataSource;
import com.obronia.repository.mmkv.impl.Cache;
import com.obronia.repository.util.Objects;

import io.reactivex.Completable;

import java.util.List;

public final class AdvertLoader {

    public static Completable advert(String adCode) {
        //常用广告位
        return advert(adCode, AdvCode.getAll());
    }

    public static Completable advert(String site, String advCodes) {
        MwResourceRepository mwResourceRepository = MwResourceRepository.getInstance(MwResourceRemoteDataSource.getInstance(), MwResourceLocalDataSource.getInstance());
        // doOnError only prints the stack trace; the error still reaches the subscriber.
        return mwResourceRepository.getAdList(advCodes)
                .doOnError(Throwable::printStackTrace);
    }

    /**
     * 读取缓存广告
     */
    public static List<AdvertModel> getCacheAdvert(String adCode) {
        // The "[]" default turns a missing key into an empty list rather than null.
        return JSON.parseArray(Cache.get(adCode,"[]"), AdvertModel.class);
    }

    /**
     * 启动广告
     */
    public static AdvertModel splashAdvert() {
        List<AdvertModel> cacheAdvert = getCacheAdvert("app_start_live");
        if (Objects.isEmpty(cacheAdvert)) {
            return null;
        }
        // Math.random() stays below 1, so the index is in range; with 3 cached ads it yields 0, 1
        // or 2.
        return cacheAdvert.get((int) (Math.random() * cacheAdvert.size()));
    }

    /**
     * 验证数据
     */
    public static boolean respIsEmpty(List<AdListModel> resp) {
        // Only the first element is checked; later entries do not affect the result.
        return Objects.isEmpty(resp)
                || resp.get(0) == null
                || resp.get(0).isEmpty();
    }
}
