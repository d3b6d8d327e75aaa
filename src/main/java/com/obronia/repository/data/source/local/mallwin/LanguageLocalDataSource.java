/*
 * Acts as the local-store implementation of LanguageDataSource, shared through one lazily created
 * instance from getInstance. Its three lookups ignore their parameters and return null instead of
 * a Flowable, so callers must handle a null result before subscribing.
 */
package com.obronia.repository.data.source.local.mallwin;

import com.obronia.repository.data.model.params.repository.mallwin.language.LanguageLangCodeParams;
import com.obronia.repository.data.model.params.repository.mallwin.member.LanguageParams;
import com.obronia.repository.data.model.response.repository.mallwin.language.LanguageCategorysModel;
import com.obronia.repository.data.model.response.repository.mallwin.language.LanguageLangCodeModel;
import com.obronia.repository.data.model.response.repository.mallwin.language.LanguageLangsModel;
import com.obronia.repository.data.source.declare.mallwin.LanguageDataSource;

import io.reactivex.Flowable;

import java.util.List;

/**
 * 语言相关的数据源
 */
public class LanguageLocalDataSource implements LanguageDataSource {

    /**
     * Single shared instance. It is volatile so the lock-free first read in getInstance never sees
     * a partly built object.
     */
    private volatile static LanguageLocalDataSource INSTANCE = null;

    private LanguageLocalDataSource() {
    }

    public static LanguageLocalDataSource getInstance() {
        if (INSTANCE == null) {
            synchronized (LanguageLocalDataSource.class) {
                // Second test under the lock stops two racing threads from each creating an
                // instance.
                if (INSTANCE == null) {
                    INSTANCE = new LanguageLocalDataSource();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * params is not read. Null is returned in place of a LanguageCategorysModel stream.
     */
    @Override
    public Flowable<LanguageCategorysModel> getByCategorys(LanguageParams params) { return null; }

    @Override
    public Flowable<List<LanguageLangsModel>> getList() {
        return null;
    }

    /**
     * The language-code parameter is ignored, so every code gets the same null result.
     */
    @Override
    public Flowable<List<LanguageLangCodeModel>> getByLangCode(LanguageLangCodeParams params) {
        return null;
    }
}
