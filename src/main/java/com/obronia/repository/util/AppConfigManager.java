/*
 * Keeps one AppConfig for the process, loaded lazily from ApiEnv and written back through ApiEnv
 * whenever it is replaced or init runs. In the main process, init also starts an asynchronous
 * startup sequence: an optional URL refresh, then a UUID check that leads to initAppConfig,
 * alongside the home-tab load. initAppConfig registers permanent LiveData observers that reload
 * member-dependent data on each member change, and fires independent settings and module requests
 * whose results land in AppConstants and Modules.Cache.
 */
package com.obronia.repository.util;

import android.text.TextUtils;

import com.obronia.repository.RepositoryComponent;
import com.obronia.repository.constants.AppConstants;
import com.obronia.repository.constants.Modules;
import com.obronia.repository.constants.UrlConstants;
import com.obronia.repository.data.livedata.FollowIdListLiveData;
import com.obronia.repository.data.livedata.PersonInfoLiveData;
import com.obronia.repository.data.livedata.PrivateModelLiveData;
import com.obronia.repository.data.livedata.ShowTagModelLiveData;
import com.obronia.repository.data.livedata.VipGradeLiveData;
import com.obronia.repository.data.livedata.VipMemberInfoLiveData;
import com.obronia.repository.data.livedata.community.CommunityPrivsListLiveData;
import com.obronia.repository.data.livedata.login.MemberInfoLiveData;
import com.obronia.repository.data.model.common.AppConfig;
import com.obronia.repository.data.model.params.repository.mallwin.member.DeviceIdParams;
import com.obronia.repository.data.model.response.UrlCollection;
import com.obronia.repository.data.model.response.repository.mallwin.home.ClassificationModel;
import com.obronia.repository.data.model.response.repository.mallwin.member.PostStartUp;
import com.obronia.repository.data.model.response.repository.mallwin.resource.AppModulesModel;
import com.obronia.repository.data.model.response.repository.mallwin.resource.AppSettingsModel;
import com.obronia.repository.data.resources.ConfigRepository;
import com.obronia.repository.data.resources.mallwin.HomeRepository;
import com.obronia.repository.data.resources.mallwin.MemberCenterRepository;
import com.obronia.repository.data.resources.mallwin.MwResourceRepository;
import com.obronia.repository.data.source.local.ConfigLocalDataSource;
import com.obronia.repository.data.source.local.mallwin.HomeLocalDataSource;
import com.obronia.repository.data.source.local.mallwin.MemberCenterLocalDataSource;
import com.obronia.repository.data.source.local.mallwin.MwResourceLocalDataSource;
import com.obronia.repository.data.source.remote.ConfigRemoteDataSource;
import com.obronia.repository.data.source.remote.mallwin.HomeRemoteDataSource;
import com.obronia.repository.data.source.remote.mallwin.MemberCenterRemoteDataSource;
import com.obronia.repository.data.source.remote.mallwin.MwResourceRemoteDataSource;
import com.obronia.repository.util.http.ApiEnv;

import io.reactivex.observers.DisposableSingleObserver;

import java.util.List;

/**
 * Holds the process-wide AppConfig and drives the startup chain: dynamic URLs, then UUID, then
 * module, settings and home-tab loads. Apart from the URL refresh, each async step only logs its
 * errors, so a failed step silently stops the steps that depend on it.
 */
public class AppConfigManager {

    /**
     * The cached config. It is null until get() loads it or update() sets it, and volatile so a
     * value written on one thread is seen by others.
     */
    private static volatile AppConfig INSTANCE = null;

    /**
     * Fills the cache from ApiEnv.getAppConfig on first use; later calls return that same object
     * until update replaces it.
     */
    public static AppConfig get() {
        if (INSTANCE == null) {
            INSTANCE = ApiEnv.getAppConfig();
        }
        return INSTANCE;
    }


    /**
     * Replaces the cached config and persists it at once, so ApiEnv holds this value for later
     * loads.
     */
    public static void update(AppConfig appConfig) {
        INSTANCE = appConfig;
        updateSaveAppConfig();
    }

    /**
     * Only when RepositoryComponent.isMain() is true does the network startup sequence begin; the
     * save below runs either way, persisting whatever config is cached at this moment.
     */
    public static void init() {
        if (RepositoryComponent.isMain()) {
            initConfigRepository();
        }
        updateSaveAppConfig();
    }

    /**
     * Persistence failures are printed and swallowed, so update and init never throw from here.
     */
    private static void updateSaveAppConfig() {
        try {
            ApiEnv.saveAppConfig(INSTANCE);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }


    private static void initConfigRepository() {
        // Dynamic URLs are refreshed only when the cached ones have expired
        if (!UrlConstants.isCacheTime()) {
            // When the URL refresh fails, initUUIDId and initHomeTab still run with the URLs
            // already in place, so the later startup steps are not skipped in that launch.
            ConfigRepository configRepository = ConfigRepository.getInstance(ConfigRemoteDataSource.getInstance(), ConfigLocalDataSource.getInstance());
            configRepository.getAppDynamicUrl()
                    .singleOrError()
                    .subscribe(new DisposableSingleObserver<UrlCollection>() {
                        @Override
                        public void onSuccess(UrlCollection urlCollections) {
                            // The new URL config is installed before the UUID and home-tab
                            // requests are issued.
                            UrlConstants.initUrlConfig(urlCollections);
                            initUUIDId();
                            initHomeTab();
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            initUUIDId();
                            initHomeTab();
                        }
                    });
        } else {
            // Cached URLs are still valid, so the UUID and home-tab steps start without the URL
            // round trip.
            initUUIDId();
            initHomeTab();
        }
    }

    /**
     * A UUID is requested from the server only when none is stored; once saved, later calls skip
     * the request and go straight to initAppConfig.
     */
    public static void initUUIDId() {
        if (TextUtils.isEmpty(AppConstants.getUUID())) {
            MemberCenterRepository.getInstance(MemberCenterRemoteDataSource.getInstance(), MemberCenterLocalDataSource.getInstance())
                    .postStartup(new DeviceIdParams(AppConstants.getDeviceId())).singleOrError()
                    .subscribe(new DisposableSingleObserver<PostStartUp>() {
                        @Override
                        public void onSuccess(PostStartUp data) {
                            // The UUID is stored before initAppConfig starts its requests.
                            AppConstants.saveUUID(data.uuid);
                            initAppConfig();
                        }

                        @Override
                        public void onError(Throwable e) {
                            // initAppConfig is not reached here, so the settings, modules and
                            // LiveData observers are not set up on this path.
                            e.printStackTrace();
                        }
                    });
        } else {
            initAppConfig();
        }
    }

    private static void initAppConfig() {
        // These observeForever observers are never removed here, so each call of initAppConfig
        // adds another pair that lives for the whole process. If MemberInfo already holds a value,
        // LiveData delivers it at once, so the four inits below can run twice at startup.
        MemberInfoLiveData.INSTANCE.getLiveData().observeForever(memberInfo -> {
            PrivateModelLiveData.INSTANCE.init();
            ShowTagModelLiveData.INSTANCE.init(true);
            VipMemberInfoLiveData.INSTANCE.init();
            VipGradeLiveData.INSTANCE.init();
            // A null member info clears the follow list and VIP member info. setValue relies on
            // the observer running on the main thread, where LiveData delivers to observers.
            if (memberInfo == null) {
                FollowIdListLiveData.INSTANCE.getLiveData().postValue(null);
                VipMemberInfoLiveData.INSTANCE.getLiveData().setValue(null);
            }
        });

        PersonInfoLiveData.INSTANCE.getLiveData().observeForever(myInfoData -> {
            if (myInfoData != null) {
                // Community privileges load only once personal info exists and are cleared when it
                // becomes null.
                CommunityPrivsListLiveData.INSTANCE.init();
            } else {
                CommunityPrivsListLiveData.INSTANCE.getLiveData().postValue(null);
            }
        });

        MwResourceRepository mwResourceRepository = MwResourceRepository.getInstance(MwResourceRemoteDataSource.getInstance(), MwResourceLocalDataSource.getInstance());
        mwResourceRepository.getAppSettings()
                .singleOrError()
                .subscribe(new DisposableSingleObserver<AppSettingsModel>() {

                    @Override
                    public void onSuccess(AppSettingsModel data) {
                        // The settings and modules requests run independently; a failure in one
                        // does not stop the other.
                        AppConstants.saveAppSettings(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                });
        mwResourceRepository.getModules()
                .singleOrError()
                .subscribe(new DisposableSingleObserver<List<AppModulesModel>>() {

                    @Override
                    protected void onStart() {
                        // Marks the cache as not loaded before the request goes out, so readers
                        // can tell a pending load from a finished one.
                        Modules.Cache.setLoaded(false);
                    }

                    @Override
                    public void onSuccess(List<AppModulesModel> data) {
                        Modules.Cache.update(data);
                        Modules.Cache.setLoaded(true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The flag is set on error too so it does not stay false; Modules.Cache
                        // keeps whatever data it already held.
                        Modules.Cache.setLoaded(true);
                        e.printStackTrace();
                    }

                });

        // Called directly as well as from the member observer, so these loads start whether or not
        // MemberInfo has a value yet.
        PrivateModelLiveData.INSTANCE.init();
        ShowTagModelLiveData.INSTANCE.init(true);
        VipMemberInfoLiveData.INSTANCE.init();
        VipGradeLiveData.INSTANCE.init();
        FaceMgr.init();
    }

    private static void initHomeTab() {
        HomeRepository.getInstance(HomeRemoteDataSource.getInstance(), HomeLocalDataSource.getInstance())
                .getClassification()
                .singleOrError()
                .subscribe(new DisposableSingleObserver<List<ClassificationModel>>() {
                    @Override
                    public void onSuccess(List<ClassificationModel> classificationModels) {
                        // On error the previously saved home tabs are left unchanged.
                        AppConstants.saveHomeTab(classificationModels);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }
                });
    }

}
