/*
 * Implements MwResourceDataSource as a lazily created singleton whose resource lookups all return
 * null. These cover versions, modules, settings, gift tabs, stickers, page content, ads,
 * information lists, countries, upload tokens and area codes. The instance is built once under a
 * class lock and shared, no arguments are read, and no state is kept besides the instance
 * reference. Callers must null-check every result before subscribing.
 */
package com.obronia.repository.data.source.local.mallwin;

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
import com.obronia.repository.data.source.declare.mallwin.MwResourceDataSource;

import io.reactivex.Completable;
import io.reactivex.Flowable;

import java.util.List;

/**
 * @describe: 资源相关模块本地数据源
 */
public class MwResourceLocalDataSource implements MwResourceDataSource {

    /**
     * Volatile so the unlocked null test in getInstance never observes a partly constructed
     * instance.
     */
    private static volatile MwResourceLocalDataSource INSTANCE = null;


    /**
     * Double-checked lazy creation: the outer test avoids locking once the instance exists, and
     * the inner test stops two racing threads from each constructing one.
     */
    public static MwResourceLocalDataSource getInstance() {
        if (INSTANCE == null) {
            synchronized (MwResourceLocalDataSource.class) {
                // Needed because both threads may have passed the outer test before either entered
                // the lock.
                if (INSTANCE == null) {
                    INSTANCE = new MwResourceLocalDataSource();
                }
            }
        }
        return INSTANCE;
    }

    // Prevent direct instantiation.
    private MwResourceLocalDataSource() {
    }

    @Override
    public Flowable<AppVersionModel> getVersion(AppVersionParams params) {
        return null;
    }

    @Override
    public Flowable<List<AppModulesModel>> getModules() {
        return null;
    }

    @Override
    public Flowable<ModuleRepairModel> getRepairInfo(String code) {
        return null;
    }

    @Override
    public Flowable<AppSettingsModel> getAppSettings() {
        return null;
    }

    @Override
    public Flowable<List<GiftTab>> getGiftTabs(String anchorId) {
        return null;
    }

    @Override
    public Flowable<List<FaceGroup>> getStickers() {
        return null;
    }

    @Override
    public Flowable<String> getPageContent(String code) {
        return null;
    }

    /**
     * Declared to return a Completable, which carries no items. Here it is null for any codes
     * string.
     */
    @Override
    public Completable getAdList(String codes) {
        return null;
    }

    @Override
    public Completable saveAdStat(String codes) {
        return null;
    }

    @Override
    public Flowable<InformationCategorysModel> getInformationCategorys(String categoryId) {
        return null;
    }

    /**
     * The category ID and the page are both ignored, and the result is null for any pair.
     */
    @Override
    public Flowable<InformationCategorysModel> getInformationList(String cateId,Page page) {
        return null;
    }

    @Override
    public Flowable<InformationDetailModel> GetInformationDetail(String id) {
        return null;
    }

    /**
     * Any constant of CountryParams.Type, or null, gives the same null result.
     */
    @Override
    public Flowable<List<CountryModel>> getCountryList(CountryParams.Type type) {
        return null;
    }

    @Override
    public Flowable<UploadTokenModel> getUploadToken(UploadTokenParams params) {
        return null;
    }

    @Override
    public Flowable<List<AreaCodeModel>> getAreaCodeList() {
        return null;
    }

    /**
     * Typed as Flowable of Object, so a caller would need a cast to use an emitted value. Here no
     * Flowable is returned at all, only null.
     */
    @Override
    public Flowable<Object> getSetting(GetSettingParams params) {
        return null;
    }
}
