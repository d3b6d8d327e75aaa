/*
 * Declares the Retrofit endpoints under resource/language for listing languages and for fetching
 * entries by category or by language code, each wrapped in a Flowable of HttpResult.
 */
package com.obronia.repository.data.api.mallwin;

import com.obronia.repository.data.model.common.HttpResult;
import com.obronia.repository.data.model.params.RequestContent;
import com.obronia.repository.data.model.response.repository.mallwin.language.LanguageCategorysModel;
import com.obronia.repository.data.model.response.repository.mallwin.language.LanguageLangCodeModel;
import com.obronia.repository.data.model.response.repository.mallwin.language.LanguageLangsModel;

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * getList takes no parameters, while the other two send every RequestContent entry as a query
 * parameter, so the caller supplies the category or code keys.
 */
public interface LanguageApi {

    /**
     *
     * 查询语言列表
     *
     */
    @GET("resource/language/GetList")
    Flowable<HttpResult<List<LanguageLangsModel>>> getList();


    /**
     *
     * 根据类别获取语言
     *
     */
    @GET("resource/language/GetByCategorys")
    Flowable<HttpResult<LanguageCategorysModel>> getByCategorys(@QueryMap RequestContent params);


    /**
     *
     * 根据语言code获取语言对象
     *
     */
    @GET("resource/language/GetByLangCode")
    Flowable<HttpResult<List<LanguageLangCodeModel>>> getByLangCode(@QueryMap RequestContent params);
}
