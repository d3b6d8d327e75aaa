/*
 * Forwards application resource requests to a remote data source that implements the same
 * interface, through one shared instance obtained from getInstance. Most Flowable results are
 * composed with a fresh ResultFlowableTransformer before they are returned. getRepairInfo and the
 * two Completable calls are returned exactly as the remote source gives them. getGiftTabs is the
 * one method that reshapes data: it drops unusable tabs from the emitted list before the
 * transformer runs.
 */
package com.obronia.repository.data.resources.mallwin;

import com.obronia.http.data.flowable.ResultFlowableTransformer;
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

import java.util.Iterator;
import java.util.List;

public class MwResourceRepository implements MwResourceDataSource {

    /**
     * Volatile, so a reference assigned by one thread is seen by other threads that read the
     * field.
     */
    private static volatile MwResourceRepository INSTANCE = null;

    private final MwResourceDataSource mRemoteDataSource;
    private final MwResourceDataSource mLocalDataSource;

    private MwResourceRepository(MwResourceDataSource remote, MwResourceDataSource locale) {
        this.mRemoteDataSource = remote;
        this.mLocalDataSource = locale;
    }

    /**
     * Builds the instance only while the field is null; later calls return that instance and
     * ignore the sources they pass.
     */
    public static MwResourceRepository getInstance(MwResourceDataSource remote, MwResourceDataSource local) {
        if (INSTANCE == null) {
            synchronized (MwResourceRepository.class) {
                INSTANCE = new MwResourceRepository(remote, local);
            }
        }
        return INSTANCE;
    }

    @Override
    public Flowable<AppVersionModel> getVersion(AppVersionParams params) {
        return mRemoteDataSource.getVersion(params).compose(new ResultFlowableTransformer<>());
    }

    @Override
    public Flowable<List<AppModulesModel>> getModules() {
        return mRemoteDataSource.getModules().compose(new ResultFlowableTransformer<>());
    }

    /**
     * Unlike its neighbours, returns the remote stream without the result transformer.
     */
    @Override
    public Flowable<ModuleRepairModel> getRepairInfo(String code) { return mRemoteDataSource.getRepairInfo(code); }

    @Override
    public Flowable<AppSettingsModel> getAppSettings() {
        return mRemoteDataSource.getAppSettings().compose(new ResultFlowableTransformer<>());
    }

    /**
     * The map step edits the emitted list in place and returns the same list object, so the remote
     * source's list must support removal. For example, tabs [A with 2 gifts, null, B with 0 gifts,
     * C with null gifts] become [A]. If every tab is dropped, an empty list is emitted, not
     * nothing.
     */
    @Override
    public Flowable<List<GiftTab>> getGiftTabs(String beAnchorId) {
        return mRemoteDataSource.getGiftTabs(beAnchorId).map(giftTabs -> {
//            移除无效的礼物tab
            Iterator<GiftTab> iterator = giftTabs.iterator();
            // Removing through the iterator rather than through the list avoids a
            // ConcurrentModificationException while the loop walks it.
            while (iterator.hasNext()) {
                GiftTab tab = iterator.next();
                // The tab is checked for null first, so its gifts field is only read on a non-null
                // tab.
                if(tab == null
                        || tab.gifts == null ||tab.gifts.isEmpty())
                    iterator.remove();
            }
            // Filtering runs before compose, so the transformer only sees the already trimmed
            // list.
            return giftTabs;
        }).compose(new ResultFlowableTransformer<>());
    }

    @Override
    public Flowable<List<FaceGroup>> getStickers() {
        return mRemoteDataSource.getStickers().compose(new ResultFlowableTransformer<>());
    }

    @Override
    public Flowable<String> getPageContent(String referCode) {
        return mRemoteDataSource.getPageContent(referCode).compose(new ResultFlowableTransformer<>());
    }

    /**
     * Returns a Completable, so callers get only completion or error and no list data; this method
     * and saveAdStat are forwarded without a transformer.
     */
    @Override
    public Completable getAdList(String urlParams) {
        return mRemoteDataSource.getAdList(urlParams);
    }

    @Override
    public Completable saveAdStat(String code) {
        return mRemoteDataSource.saveAdStat(code);
    }

    @Override
    public Flowable<InformationCategorysModel> getInformationCategorys(String categoryId) {
        return mRemoteDataSource.getInformationCategorys(categoryId).compose(new ResultFlowableTransformer<>());
    }

    /**
     * Takes the same categoryId as getInformationCategorys plus a Page, and emits the same model
     * type; the page is applied by the remote source.
     */
    @Override
    public Flowable<InformationCategorysModel> getInformationList(String categoryId, Page page) {
        return mRemoteDataSource.getInformationList(categoryId, page).compose(new ResultFlowableTransformer<>());
    }

    @Override
    public Flowable<InformationDetailModel> GetInformationDetail(String informationId) {
        return mRemoteDataSource.GetInformationDetail(informationId).compose(new ResultFlowableTransformer<>());
    }

    @Override
    public Flowable<List<CountryModel>> getCountryList(CountryParams.Type type) {
        return mRemoteDataSource.getCountryList(type).compose(new ResultFlowableTransformer<>());
    }

    @Override
    public Flowable<UploadTokenModel> getUploadToken(UploadTokenParams params) {
        return mRemoteDataSource.getUploadToken(params).compose(new ResultFlowableTransformer<>());
    }

    @Override
    public Flowable<List<AreaCodeModel>> getAreaCodeList() {
        return mRemoteDataSource.getAreaCodeList().compose(new ResultFlowableTransformer<>());    }

    /**
     * Emits a plain Object, so callers must cast or inspect the value themselves after the
     * transformer has run.
     */
    @Override
    public Flowable<Object> getSetting(GetSettingParams params) {
        return mRemoteDataSource.getSetting(params).compose(new ResultFlowableTransformer<>());
    }
}
