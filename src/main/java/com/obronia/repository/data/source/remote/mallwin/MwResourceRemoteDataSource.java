/*
 * Remote data source for the mall's shared resources. These include app version and modules,
 * repair info, settings, gift tabs, stickers, page content, ads, information articles, countries,
 * area codes and upload tokens. Each method obtains MwResourceApi from HttpUtilFactory at call
 * time and calls one endpoint. All methods except saveAdStat compose HttpResultFlowableTransformer
 * to get the typed payload. saveAdStat checks the response state itself. getAdList differs from
 * the rest: it writes ads into the Cache store as a side effect and returns only a Completable, so
 * callers read the ads from Cache afterwards. The class is a lazily created singleton reached
 * through getInstance.
 */
package com.obronia.repository.data.source.remote.mallwin;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.obronia.http.HttpUtilFactory;
import com.obronia.repository.data.api.mallwin.MwResourceApi;
import com.obronia.repository.data.model.common.HttpResult;
import com.obronia.repository.data.model.params.RequestContent;
import com.obronia.repository.data.model.params.common.Page;
import com.obronia.repository.data.model.params.repository.mallwin.resource.AppVersionParams;
import com.obronia.repository.data.model.params.repository.mallwin.resource.CountryParams;
import com.obronia.repository.data.model.params.repository.mallwin.resource.UploadTokenParams;
import com.obronia.repository.data.model.params.repository.mallwin.setting.GetSettingParams;
import com.obronia.repository.data.model.response.common.FaceGroup;
import com.obronia.repository.data.model.response.repository.mallwin.resource.AdListModel;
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
import com.obronia.repository.data.transform.flowable.HttpResultFlowableTransformer;
import com.obronia.repository.mmkv.impl.Cache;
import com.obronia.repository.util.http.impl.MallWinHttpUtil;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import org.reactivestreams.Publisher;

/**
 * @description: 商城资源
 */
public class MwResourceRemoteDataSource implements MwResourceDataSource {

    /**
     * Marked volatile for the double-checked locking in getInstance, so no thread sees a partly
     * constructed instance.
     */
    private volatile static MwResourceRemoteDataSource INSTANCE = null;

    private MwResourceRemoteDataSource() {

    }

    /**
     * The outer check avoids locking after creation. The second check, under the lock, keeps two
     * racing threads from each building an instance.
     */
    public static MwResourceRemoteDataSource getInstance() {
        if (INSTANCE == null) {
            synchronized (MwResourceRemoteDataSource.class) {
                if (INSTANCE == null) {
                    INSTANCE = new MwResourceRemoteDataSource();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * The transformer's explicit type argument fixes the emitted type to AppVersionModel. The
     * other typed methods below follow the same pattern.
     */
    @Override
    public Flowable<AppVersionModel> getVersion(AppVersionParams params) {
        return HttpUtilFactory.create(MallWinHttpUtil.class).
                getApi(MwResourceApi.class).
                GetVersion(RequestContent.create(params)).
                compose(new HttpResultFlowableTransformer<AppVersionModel>());
    }

    @Override
    public Flowable<List<AppModulesModel>> getModules() {
        return HttpUtilFactory.create(MallWinHttpUtil.class).
                getApi(MwResourceApi.class).
                getModules().
                compose(new HttpResultFlowableTransformer<List<AppModulesModel>>());
    }

    @Override
    public Flowable<ModuleRepairModel> getRepairInfo(String code) {
        return HttpUtilFactory.create(MallWinHttpUtil.class).
                getApi(MwResourceApi.class).
                getRepairInfo(code).
                compose(new HttpResultFlowableTransformer<ModuleRepairModel>());
    }

    @Override
    public Flowable<AppSettingsModel> getAppSettings() {
        return HttpUtilFactory.create(MallWinHttpUtil.class).
                getApi(MwResourceApi.class).
                getAppSettings().
                compose(new HttpResultFlowableTransformer<AppSettingsModel>());
    }

    @Override
    public Flowable<List<GiftTab>> getGiftTabs(String anchorId) {
        return HttpUtilFactory.create(MallWinHttpUtil.class).
                getApi(MwResourceApi.class).
                getGiftTabs(anchorId).
                compose(new HttpResultFlowableTransformer<List<GiftTab>>());
    }

    @Override
    public Flowable<List<FaceGroup>> getStickers() {
        return HttpUtilFactory.create(MallWinHttpUtil.class).
                getApi(MwResourceApi.class).
                getStickers().
                compose(new HttpResultFlowableTransformer<List<FaceGroup>>());
    }

    @Override
    public Flowable<String> getPageContent(String pageCode) {
        return HttpUtilFactory.create(MallWinHttpUtil.class).
                getApi(MwResourceApi.class).
                getPageContent(pageCode).
                compose(new HttpResultFlowableTransformer<String>());
    }

    /**
     * adCodes is a comma-separated list of ad codes. The mapped list is dropped by ignoreElements,
     * so the only lasting result is the state of Cache, keyed by ad code.
     */
    @Override
    public Completable getAdList(String adCodes) {
        return HttpUtilFactory.create(MallWinHttpUtil.class)
                .getApi(MwResourceApi.class).getAdList(adCodes).
                        compose(new HttpResultFlowableTransformer<List<AdListModel>>()).
                        map(resp -> {
                            // A null response leaves Cache untouched, and the method still
                            // completes.
                            List<AdListModel> mList = new ArrayList<>();
                            if (resp != null) {
                                // An empty response list clears every requested code. For example,
                                // "a,b" removes the Cache entries for a and b.
                                if (resp.isEmpty()) {
                                    // Codes come from a plain split with no trimming. "a, b"
                                    // yields " b", which must match the Cache key exactly.
                                    for (String code : adCodes.split(",")) {
                                        Cache.remove(code);
                                        mList.add(new AdListModel(code, new ArrayList<>()));
                                    }
                                } else {
                                    List<String> keys = new ArrayList<>();
                                    for (AdListModel model : resp) {
                                        // Entries that are null or have an empty adCode are
                                        // skipped. They neither touch Cache nor count as returned.
                                        if (model != null && !TextUtils.isEmpty(model.
                                                adCode)) {//以防商城返回多余的空项或数据不对
                                            // keys records each returned code once. It is used
                                            // afterwards to find the requested codes the server
                                            // left out.
                                            if (!keys.contains(model.adCode)) {
                                                keys.add(model.adCode);
                                            }
                                            if (model.adData != null && !model.adData.isEmpty()) {
                                                // Ads that carry data are stored as a JSON string of
                                                // adData under their code. A returned code with null
                                                // or empty adData is removed from Cache instead.
                                                Cache.put(model.adCode, JSON.toJSONString(model.adData));
                                                mList.add(model);
                                            } else {
                                                Cache.remove(model.adCode);
                                                mList.add(new AdListModel(model.adCode, new ArrayList<>()));
                                            }
                                        }
                                    }
                                    // Requested codes absent from the response are removed so that
                                    // no stale ads remain. For example, request "a,b,c" with a
                                    // response [a with data, b with no data] gives: a is cached, b
                                    // is removed in the loop above, and c is removed here.
                                    for (String code : adCodes.split(",")) {
                                        if (!keys.contains(code)) {
                                            Cache.remove(code);
                                        }
                                    }
                                }
                            }
                            return mList;
                        }).ignoreElements();
    }

    @Override
    public Completable saveAdStat(String adDataId) {
        return HttpUtilFactory.create(MallWinHttpUtil.class)
                .getApi(MwResourceApi.class).saveAdStat(adDataId).
                        flatMap(new Function<HttpResult<Boolean>, Publisher<Boolean>>() {
                            @Override
                            public Publisher<Boolean> apply(HttpResult<Boolean> resp) throws Exception {
                                // This bypasses the shared transformer and compares state with 200
                                // directly. Any other state becomes an error carrying a bare
                                // Throwable with no message.
                                if (resp.state == 200) {
                                    return Flowable.just(resp.data);
                                }
                                return Flowable.error(new Throwable());
                            }
                        }).
                        ignoreElements();
    }

    @Override
    public Flowable<InformationCategorysModel> getInformationCategorys(String cateId) {
        return HttpUtilFactory.create(MallWinHttpUtil.class)
                .getApi(MwResourceApi.class).
                        getInformationCategorys(cateId).
                        compose(new HttpResultFlowableTransformer<InformationCategorysModel>());
    }

    @Override
    public Flowable<InformationCategorysModel> getInformationList(String cateId, Page page) {
        // Sends only the paging data, with null as the parameter part of RequestContent. The
        // category id travels as a separate argument.
        return HttpUtilFactory.create(MallWinHttpUtil.class)
                .getApi(MwResourceApi.class).
                        getInformationList(cateId, RequestContent.create(null, page)).
                        compose(new HttpResultFlowableTransformer<InformationCategorysModel>());
    }

    @Override
    public Flowable<InformationDetailModel> GetInformationDetail(String id) {
        return HttpUtilFactory.create(MallWinHttpUtil.class)
                .getApi(MwResourceApi.class).
                        GetInformationDetail(id).
                        compose(new HttpResultFlowableTransformer<InformationDetailModel>());
    }

    @Override
    public Flowable<List<CountryModel>> getCountryList(CountryParams.Type type) {
        // Callers pass only the type; the CountryParams body is built here from it.
        return HttpUtilFactory.create(MallWinHttpUtil.class)
                .getApi(MwResourceApi.class)
                .getCountryList(RequestContent.create(new CountryParams(type)))
                .compose(new HttpResultFlowableTransformer<List<CountryModel>>());
    }

    @Override
    public Flowable<UploadTokenModel> getUploadToken(UploadTokenParams params) {
        // This is backed by the API's getQiNiuToken endpoint, with the given params wrapped as the
        // request body.
        return HttpUtilFactory.create(MallWinHttpUtil.class)
                .getApi(MwResourceApi.class)
                .getQiNiuToken(RequestContent.create(params))
                .compose(new HttpResultFlowableTransformer<UploadTokenModel>());
    }

    @Override
    public Flowable<List<AreaCodeModel>> getAreaCodeList() {
        return HttpUtilFactory.create(MallWinHttpUtil.class)
                .getApi(MwResourceApi.class)
                .getAreaCodeList()
                .compose(new HttpResultFlowableTransformer<List<AreaCodeModel>>());
    }

    @Override
    public Flowable<Object> getSetting(GetSettingParams params) {
        // The payload is left untyped as Object. Callers must cast or convert it themselves
        // according to the setting requested.
        return HttpUtilFactory.create(MallWinHttpUtil.class)
                .getApi(MwResourceApi.class)
                .getSetting(RequestContent.create(params))
                .compose(new HttpResultFlowableTransformer<Object>());
    }
}
