package com.obronia.repository.data.api.mallwin;

import com.obronia.repository.data.model.common.HttpResult;
import com.obronia.repository.data.model.params.RequestContent;
import com.obronia.repository.data.model.response.common.FaceGroup;
import com.obronia.repository.data.model.response.repository.mallwin.resource.AdListModel;
import com.obronia.repository.data.model.response.repository.mallwin.resource.AppModulesModel;
import com.obronia.repository.data.model.response.repository.mallwin.resource.AppSettingsModel;
import com.obronia.repository.data.model.response.repository.mallwin.resource.AppVersionModel;
import com.obronia.repository.data.model.response.repository.mallwin.resource.AreaCodeModel;
import com.obronia.repository.data.model.response.repository.mallwin.resource.CountryModel;
import com.obronia.repository.data.model.response.repository.mallwin.resource.Gift;
import com.obronia.repository.data.model.response.repository.mallwin.resource.GiftTab;
import com.obronia.repository.data.model.response.repository.mallwin.resource.InformationCategorysModel;
import com.obronia.repository.data.model.response.repository.mallwin.resource.InformationDetailModel;
import com.obronia.repository.data.model.response.repository.mallwin.resource.ModuleRepairModel;
import com.obronia.repository.data.model.response.repository.mallwin.resource.UploadTokenModel;

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * mallwin资源请求api层
 */
public interface MwResourceApi {

    //获取Banner首页资源位信息列表
    @GET("resource/Content/Ad/GetAdList")
    Flowable<HttpResult<List<AdListModel>>> getAdList(@Query(value = "codes") String codes);

    //保存Banner首页资源位
    @GET("resource/Content/Ad/SaveAdStat")
    Flowable<HttpResult<Boolean>> saveAdStat(@Query(value = "codes") String codes);

    //获取七牛token
    @GET("resource/FileUpload/GetToken")
    Flowable<HttpResult<UploadTokenModel>> getQiNiuToken(@QueryMap RequestContent requestContent);

    //在线主播礼物列表
    //礼物tab
    @GET("resource/chat/GetGiftList")
    Flowable<HttpResult<List<GiftTab>>> getGiftTabs(@Query(value = "anchorId") String anchorId);

    //国家列表数据
    @GET("resource/common/getCountrys")
    Flowable<HttpResult<List<CountryModel>>> getCountryList(@QueryMap RequestContent requestContent);

    //获取区号列表
    @GET("resource/common/getAreaCodes")
    Flowable<HttpResult<List<AreaCodeModel>>> getAreaCodeList();

    //在线主播礼物列表
    //礼物列表
    @GET("resource/chat/GetGifts")
    Flowable<HttpResult<List<Gift>>> getGifts();

    //表情列表
    @GET("resource/chat/GetStickers")
    Flowable<HttpResult<List<FaceGroup>>> getStickers();

    //获取轮播uri
    @GET("resource/page/GetContent")
    Flowable<HttpResult<String>> getPageContent(@Query(value = "code") String code);

    //获取cfg配置信息
    @GET("resource/app/GetAppSettings")
    Flowable<HttpResult<AppSettingsModel>> getAppSettings();

    //模块对应cfg配置信息
    @GET("resource/app/GetModules")
    Flowable<HttpResult<List<AppModulesModel>>> getModules();

    //获取模块维修信息
    @GET("resource/app/GetRepairInfo")
    Flowable<HttpResult<ModuleRepairModel>> getRepairInfo(@Query(value = "code") String code);

    //获取资讯类目
    @GET("resource/Content/Article/GetCategorys")
    Flowable<HttpResult<InformationCategorysModel>> getInformationCategorys(@Query(value = "categoryId") String categoryId);

    //资讯列表
    @GET("resource/Content/Article/GetList")
    Flowable<HttpResult<InformationCategorysModel>> getInformationList(@Query(value = "cateId") String cateId, @QueryMap RequestContent requestContent);

    //资讯详情
    @GET("resource/Content/Article/GetDetail")
    Flowable<HttpResult<InformationDetailModel>> GetInformationDetail(@Query(value = "id") String id);

    //检查更新
    @GET("resource/app/getVersion")
    Flowable<HttpResult<AppVersionModel>> GetVersion(@QueryMap RequestContent requestContent);

    //获取设置
    @GET("resource/setting/GetSetting")
    Flowable<HttpResult<Object>> getSetting(@QueryMap RequestContent requestContent);

}
