/*
 * Declares three read-only language lookups, all as Flowable: category data for LanguageParams (a
 * type from the member package), the list of system languages, and category data for a language
 * code.
 */
package com.obronia.repository.data.source.declare.mallwin;

import com.obronia.repository.data.model.params.repository.mallwin.language.LanguageLangCodeParams;
import com.obronia.repository.data.model.params.repository.mallwin.member.LanguageParams;
import com.obronia.repository.data.model.response.repository.mallwin.language.LanguageCategorysModel;
import com.obronia.repository.data.model.response.repository.mallwin.language.LanguageLangCodeModel;
import com.obronia.repository.data.model.response.repository.mallwin.language.LanguageLangsModel;

import io.reactivex.Flowable;

import java.util.List;

/**
 * getList takes no argument and is the only call here that needs no params. The other two filter
 * by a params object, one by category and one by language code.
 */
public interface LanguageDataSource {
    /**
     * 获取所有多语言分类
     *
     * @return
     */
    Flowable<LanguageCategorysModel> getByCategorys(LanguageParams params);

    /**
     * 获取系统所有语言类型
     *
     * @return
     */
    Flowable<List<LanguageLangsModel>> getList();

    /**
     * 通过语言code编码获取所有多语言分类数据
     *
     * @return
     */
    Flowable<List<LanguageLangCodeModel>> getByLangCode(LanguageLangCodeParams params);
}
