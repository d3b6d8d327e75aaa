/*
 * Fetches translation data for the MallWin client: strings grouped by category, the list of
 * available languages, and the entries for one language code. Each method takes the LanguageApi
 * object from the MallWinHttpUtil client made by HttpUtilFactory, calls one endpoint and composes
 * HttpResultFlowableTransformer, so the Flowable emits the type that LanguageDataSource declares.
 * Callers reach it through the lazily created shared instance.
 */
package com.obronia.repository.data.source.remote.mallwin;

import com.obronia.http.HttpUtilFactory;
import com.obronia.repository.data.api.mallwin.LanguageApi;
import com.obronia.repository.data.model.params.RequestContent;
import com.obronia.repository.data.model.params.repository.mallwin.language.LanguageLangCodeParams;
import com.obronia.repository.data.model.params.repository.mallwin.member.LanguageParams;
import com.obronia.repository.data.model.response.repository.mallwin.language.LanguageCategorysModel;
import com.obronia.repository.data.model.response.repository.mallwin.language.LanguageLangCodeModel;
import com.obronia.repository.data.model.response.repository.mallwin.language.LanguageLangsModel;
import com.obronia.repository.data.source.declare.mallwin.LanguageDataSource;
import com.obronia.repository.data.transform.flowable.HttpResultFlowableTransformer;
import com.obronia.repository.util.http.impl.MallWinHttpUtil;

import io.reactivex.Flowable;

import java.util.List;

/**
 * 翻译模块
 */
public class LanguageRemoteDataSource implements LanguageDataSource {

    /**
     * The shared instance. It is volatile so that the unlocked read in getInstance sees a fully
     * built object.
     */
    private volatile static LanguageRemoteDataSource INSTANCE = null;

    private LanguageRemoteDataSource() {

    }

    /**
     * Double-checked locking: the lock is taken only while the instance is still null. The second
     * check inside it keeps a second thread from creating another instance.
     */
    public static LanguageRemoteDataSource getInstance() {
        if (INSTANCE == null) {
            synchronized (LanguageRemoteDataSource.class) {
                if (INSTANCE == null) {
                    INSTANCE = new LanguageRemoteDataSource();
                }
            }
        }
        return INSTANCE;
    }

    @Override
    public Flowable<LanguageCategorysModel> getByCategorys(LanguageParams params) {
        // LanguageParams, taken from the member params package, is wrapped by
        // RequestContent.create as the body. A single LanguageCategorysModel is emitted.
        return HttpUtilFactory.create(MallWinHttpUtil.class)
                .getApi(LanguageApi.class)
                .getByCategorys(RequestContent.create(params))
                .compose(new HttpResultFlowableTransformer<>());
    }

    @Override
    public Flowable<List<LanguageLangsModel>> getList() {
        // No parameters. The whole language list arrives in one emission.
        return HttpUtilFactory.create(MallWinHttpUtil.class)
                .getApi(LanguageApi.class)
                .getList()
                .compose(new HttpResultFlowableTransformer<>());
    }

    @Override
    public Flowable<List<LanguageLangCodeModel>> getByLangCode(LanguageLangCodeParams params) {
        // The language-code filter goes in a RequestContent body, and the matching entries come
        // back as a list.
        return HttpUtilFactory.create(MallWinHttpUtil.class)
                .getApi(LanguageApi.class)
                .getByLangCode(RequestContent.create(params))
                .compose(new HttpResultFlowableTransformer<>());
    }
}
