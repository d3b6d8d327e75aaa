/*
 * Declares the resource and configuration lookups a data source must provide: country and
 * area-code lists, app settings, modules, version info, stickers, upload tokens, information
 * articles, page content, gift tabs and repair info. Lookups return RxJava Flowables carrying
 * their models, and only getAdList and saveAdStat return Completables.
 */
package com.obronia.repository.data.source.declare.mallwin;

import com.obronia.repository.data.model.params.common.Page;
import com.obronia.repository.data.model.params.repository.mallwin.resource.AppVersionParams;
import com.obronia.repository.data.model.params.repository.mallwin.resource.CountryParams;
import com.obronia.repository.data.model.params.repository.mallwin.resource.UploadTokenParams;
import com.obronia.repository.data.model.params.repository.mallwin.setting.GetSettingParams;
import com.obronia.repository.data.model.response.common.FaceGroup;
import com.obronia.repository.data.model.response.repository.mallwin.resource.AppModulesModel;
import com.obronia.repository.data.model.response.repository.mallwin.resource.AppSettingsModel;
import com.obronia.repository.data.model.response.repository.mallwin.resource.AppVersionModel;
import com.obronia.repository.data.model.response.repository.mallwin.resource.AreaCodeModel;
import com.obronia.repository.data.model.response.repository.mallwin.resource.CountryModel;
import com.obronia.repository.data.model.response.repository.mallwin.resource.GiftTab;
import com.obronia.repository.data.model.response.repository.mallwin.resource.InformationCategorysModel;
import com.obronia.repository.data.model.response.repository.mallwin.resource.InformationDetailModel;
import com.obronia.repository.data.model.response.repository.mallwin.resource.ModuleRepairModel;
import com.obronia.repository.data.model.response.repository.mallwin.resource.UploadTokenModel;

import io.reactivex.Completable;
import io.reactivex.Flowable;

import java.util.List;

import retrofit2.http.QueryMap;

/**
 * 申明通用接口类
 */
public interface MwResourceDataSource {
    /**
     * 获取国家列表
     */
    Flowable<List<CountryModel>> getCountryList(CountryParams.Type type);

    /**
     * Returns a Completable, so no ad list is emitted to the caller; only completion or an error
     * is signalled.
     */
    Completable getAdList(String position);

    Flowable<AppSettingsModel> getAppSettings();

    Flowable<List<AppModulesModel>> getModules();

    Flowable<AppVersionModel> getVersion(@QueryMap AppVersionParams params);

    Flowable<List<FaceGroup>> getStickers();

    Flowable<UploadTokenModel> getUploadToken(UploadTokenParams params);

    /**
     * Emits a bare Object, so the caller must check and cast the value it receives.
     */
    Flowable<Object> getSetting(GetSettingParams params);

    /**
     * Both this and getInformationList emit InformationCategorysModel; the list call narrows by
     * category id and pages by Page.
     */
    Flowable<InformationCategorysModel> getInformationCategorys(String type);

    /**
     * Named with a capital G, so callers must use exactly GetInformationDetail.
     */
    Flowable<InformationDetailModel> GetInformationDetail(String id);

    Flowable<InformationCategorysModel> getInformationList(String categoryId, Page page);

    Completable saveAdStat(String adStat);

    /**
     * Emits the page content as a raw String keyed by type, with no model wrapper.
     */
    Flowable<String> getPageContent(String type);

    Flowable<List<AreaCodeModel>> getAreaCodeList();

    Flowable<List<GiftTab>> getGiftTabs(String effectGroup);

    Flowable<ModuleRepairModel> getRepairInfo(String repair);
}
