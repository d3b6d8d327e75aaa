/*
 * Single shared repository for language lookups by category, the list of languages, and the
 * entries for a language code. Each method calls the remote data source and runs the result
 * through compose with a new ResultFlowableTransformer before returning it. The instance is
 * created once by double-checked locking and keeps the sources given to the first getInstance
 * call.
 */
package com.obronia.repository.data.resources.mallwin;

import com.obronia.http.data.flowable.ResultFlowableTransformer;
import com.obronia.repository.data.model.params.repository.mallwin.language.LanguageLangCodeParams;
import com.obronia.repository.data.model.params.repository.mallwin.member.LanguageParams;
import com.obronia.repository.data.model.response.repository.mallwin.language.LanguageCategorysModel;
import com.obronia.repository.data.model.response.repository.mallwin.language.LanguageLangCodeModel;
import com.obronia.repository.data.model.response.repository.mallwin.language.LanguageLangsModel;
import com.obronia.repository.data.source.declare.mallwin.LanguageDataSource;

import io.reactivex.Flowable;

import java.util.List;

public class LanguageRepository implements LanguageDataSource {


    /**
     * volatile is needed for the double-checked pattern in getInstance to publish the instance to
     * other threads fully constructed.
     */
    private static volatile LanguageRepository INSTANCE = null;

    private final LanguageDataSource mRemoteDataSource;

    private final LanguageDataSource mLocalDataSource;

    // Prevent direct instantiation.
    private LanguageRepository(LanguageDataSource remoteDataSource,
                           LanguageDataSource localDataSource) {
        mRemoteDataSource = remoteDataSource;
        mLocalDataSource = localDataSource;
    }

    public static LanguageRepository getInstance(LanguageDataSource remoteDataSource,
                                             LanguageDataSource localDataSource) {
        // The outer check skips synchronization once the instance is set; the inner check stops a
        // waiting thread from overwriting an instance another thread just created.
        if (INSTANCE == null) {
            synchronized (LanguageRepository.class) {
                if (INSTANCE == null) {
                    INSTANCE = new LanguageRepository(remoteDataSource, localDataSource);
                }
            }
        }
        return INSTANCE;
    }

    @Override
    public Flowable<LanguageCategorysModel> getByCategorys(LanguageParams params) {
        // getByCategorys yields one model, while the other two methods yield lists.
        return mRemoteDataSource.getByCategorys(params).compose(new ResultFlowableTransformer<>());
    }

    @Override
    public Flowable<List<LanguageLangsModel>> getList() {
        return mRemoteDataSource.getList().compose(new ResultFlowableTransformer<>());
    }

    @Override
    public Flowable<List<LanguageLangCodeModel>> getByLangCode(LanguageLangCodeParams languageLangCodeParams) {
        return mRemoteDataSource.getByLangCode(languageLangCodeParams).compose(new ResultFlowableTransformer<>());
    }
}
