/*
 * Runs a chain of startup dialogs on the home screen, first a version-update check and then a
 * banner notice, each fetched over the network. Callers set helpers with the chaining setters
 * checkVersion and commonBanner, then call start. start picks the next step according to which
 * helper fields are still non-null. Each step finishes through afterVersion or afterBanner, which
 * null that step's helper and call start again, so the chain moves from version to banner and then
 * stops. destroy releases the update helper, and show adds a dialog fragment at most once per tag.
 */
package com.obronia.worker.dialog;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.obronia.http.data.flowable.ResultFlowableTransformer;
import com.obronia.http.util.RetrofitUtil;
import com.obronia.lifecycle.data.flowable.LoadingFlowableTransformer;
import com.obronia.repository.data.model.params.repository.mallwin.resource.AppVersionParams;
import com.obronia.repository.data.model.response.repository.mallwin.resource.AppVersionModel;
import com.obronia.repository.data.resources.mallwin.MwResourceRepository;
import com.obronia.repository.data.source.local.mallwin.MwResourceLocalDataSource;
import com.obronia.repository.data.source.remote.mallwin.MwResourceRemoteDataSource;
import com.obronia.util.NetworkUtils;
import com.obronia.worker.dialog.interfaces.CheckVersionService;
import com.obronia.worker.dialog.model.CommonBanner;
import com.obronia.worker.dialog.model.HttpResult;
import com.obronia.worker.dialog.model.VersionUpdateModel;
import com.obronia.worker.dialog.params.CheckVersionHelper;
import com.obronia.worker.dialog.params.CommonBannerHelper;
import com.obronia.worker.dialog.ui.BannerDialogFragment;
import com.obronia.worker.dialog.ui.NoticeDialogFragment;
import com.kx.mallwin.base.R;
import com.obrotra.updater.SimpleVersionHelperListener;
import com.obrotra.updater.VersionUpdateHelper;
import com.obrotra.updater.interfaces.IUpgradeModel;
import com.obrotra.updater.model.UpdateResult;

import io.reactivex.Flowable;
import io.reactivex.observers.DisposableSingleObserver;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;

/**
 * 首页版本更新 --- 版本公告 处理器
 */
public class MainDialogWorker {

    /**
     * Non-null while the version step is still pending; afterVersion clears it.
     */
    private CheckVersionHelper checkVersionHelper;

    /**
     * Created once, by handVersion, for the first model that needs an upgrade; it is destroyed on
     * errors and in destroy().
     */
    private VersionUpdateHelper vHelper;

    /**
     * Non-null while the banner step is still pending; afterBanner clears it.
     */
    private CommonBannerHelper commonBannerHelper;

    public MainDialogWorker() {
    }

    /**
     * Returns this for chaining, for example new
     * MainDialogWorker().checkVersion(v).commonBanner(b).start(activity).
     */
    public MainDialogWorker checkVersion(CheckVersionHelper checkVersionHelper) {
        this.checkVersionHelper = checkVersionHelper;
        return this;
    }

    public MainDialogWorker commonBanner(CommonBannerHelper commonBannerHelper) {
        this.commonBannerHelper = commonBannerHelper;
        return this;
    }

    public void destroy() {
        VersionUpdateHelper.destroy(vHelper);
    }

    public void start(FragmentActivity activity) {
        // start is re-entered from asynchronous callbacks, so this check stops the chain once the
        // activity is finishing.
        if (activity == null || activity.isFinishing()) return;
        // 网络中断
        if (!NetworkUtils.isConnected(activity)) {
            return;
        }

        // The version step runs first, and the banner starts only after checkVersionHelper has
        // been nulled; when both helpers are null the chain ends.
        if (checkVersionHelper == null) {
            if (commonBannerHelper != null) {
                startBanner(activity);
            }
        } else {
            startVersion(activity);
        }
    }

    /**
     * 检测版本更新
     */
    public static void doCheckVersion(CheckVersionHelper helper, boolean needLoading) {
        Flowable<AppVersionModel> flowable = MwResourceRepository.getInstance(MwResourceRemoteDataSource.getInstance(), MwResourceLocalDataSource.getInstance())
                .getVersion(new AppVersionParams() {{
                    packageName = helper.getPackageName();
                }}).compose(new ResultFlowableTransformer<>());

        // The loading transformer is applied only when it is asked for; startVersion passes false.
        if (needLoading) {
            flowable = flowable.compose(new LoadingFlowableTransformer<>());
        }

        // Builds a VersionUpdateModel from the response, and setNeedUpgrade compares it with the
        // helper's local version.
        flowable.map(resp -> {
            // 接口校验版本
            VersionUpdateModel version = new VersionUpdateModel(resp);
            // 本地校验版本
            version.setNeedUpgrade(helper.getVersion());
            return version;
        })
        .singleOrError()
        .subscribe(helper);
    }

    // region 版本更新

    private void startVersion(FragmentActivity activity) {
        if (checkVersionHelper.verify()) {
            // A helper built from the configured one overrides the callbacks, so the result feeds
            // handVersion and failures move the chain on.
            doCheckVersion(new CheckVersionHelper(checkVersionHelper) {
                @Override
                public void onSuccess(VersionUpdateModel vModel) {
                    if (vModel != null) {
                        handVersion(activity, vModel);
                    } else {
                        // A null model takes the same path as a network failure.
                        onError(new Throwable("checkVersion-返回数据为空！"));
                    }
                }

                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
                    // Destroying any existing update helper before moving on keeps it from
                    // lingering while the banner step runs.
                    VersionUpdateHelper.destroy(vHelper);
                    afterVersion(activity);
                }
            }, false);
        } else {
            // A helper that fails verify skips the version step entirely.
            VersionUpdateHelper.destroy(vHelper);
            afterVersion(activity);
        }
    }

    private void startBanner(FragmentActivity activity) {
        if (commonBannerHelper.verify()) {
            // Fetches the banner from the helper's URL using its login token.
            RetrofitUtil.create(CheckVersionService.class, commonBannerHelper.getUrl())
                    .getCommonBanner(commonBannerHelper.getLoginToken())
                    .compose(new ResultFlowableTransformer<>())
                    .singleOrError()
                    .subscribe(new DisposableSingleObserver<HttpResult<CommonBanner>>() {
                        @Override
                        public void onSuccess(HttpResult<CommonBanner> result) {
                            // The banner is displayed only when it is verified and not yet marked
                            // shown for this activity, and it is marked shown as soon as it is
                            // displayed; an already-shown banner goes straight to afterBanner.
                            if (result != null && result.data != null && result.data.verify()) {
                                if (result.data.isShown(activity)) {
                                    afterBanner(activity);
                                } else {
                                    handBanner(activity, result.data);
                                    result.data.setShown(activity);
                                }
                            } else {
                                onError(new Throwable("getCommonBanner-返回数据为空！"));
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            // On failure no dialog appears, and the chain still advances.
                            afterBanner(activity);
                        }
                    });
        } else {
            afterBanner(activity);
        }
    }

    private void afterVersion(FragmentActivity activity) {
        // Clearing the helper before calling start is what makes start choose the next step;
        // otherwise it would run the version check again.
        checkVersionHelper = null;
        start(activity);
    }

    private void afterBanner(FragmentActivity activity) {
        commonBannerHelper = null;
        start(activity);
    }

    private void handNotice(FragmentActivity activity, VersionUpdateModel vModel) {
        show(activity.getSupportFragmentManager(),
                NoticeDialogFragment.newInstance(vModel.notice,
                        dialog -> handVersion(activity, vModel)),
                "NoticeDialogFragment");
    }

    private void handVersion(FragmentActivity activity, IUpgradeModel model) {
        if (model.isNeedUpgrade()) {
            // A second model needing an upgrade reuses the existing helper instead of creating
            // another.
            if (vHelper == null) {
                vHelper = VersionUpdateHelper.create(activity,
                        new SimpleVersionHelperListener() {
                            @Override
                            public void vHelperCallBack(UpdateResult result) {
                                // A Destroy result does not advance the chain, so destroying the
                                // helper in an error path that already calls afterVersion does not
                                // start the banner twice.
                                if (result != UpdateResult.Destroy) {
                                    afterVersion(activity);
                                }
                            }

                            @Override
                            public boolean isAnotherWay() {
                                // The listener reports true when the model has no download URL.
                                return TextUtils.isEmpty(model.getDownloadUrl());
                            }
                        }, model);
            }
        } else {
            // When no upgrade is needed, the chain moves straight to the banner step.
            afterVersion(activity);
        }
    }
    // endregion 版本更新

    // region 版本公告
    public void handBanner(FragmentActivity activity, CommonBanner banner) {
        show(activity.getSupportFragmentManager(),
                BannerDialogFragment.newInstance(banner,
                        new BannerDialogFragment.OnBannerListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                // Dismissing the banner dialog, by any means, advances the chain.
                                afterBanner(activity);
                            }

                            @Override
                            public void onClick(View v) {
                                // Clicks that arrive after the banner step has cleared its helper
                                // are ignored; otherwise the CommonBanner tagged under iv_banner
                                // on the clicked view is passed to uSkip.
                                if (commonBannerHelper == null) return;
                                commonBannerHelper.uSkip((CommonBanner) v.getTag(R.id.iv_banner));
                            }
                        }),
                "BannerDialogFragment");
    }
    // endregion 版本公告

    // region dialog

    public static Fragment show(FragmentManager manager, Fragment fragment, String tag) {
        /*
         * 反射创建 DialogFragment 实例并重置 mDismissed / mShownByMe 状态
         */
        try {
            Class<?> cls = Class.forName("androidx.fragment.app.DialogFragment");
            Constructor<?> constructor = cls.getConstructor();
            Object newObject = constructor.newInstance();
            Field mDismissed = cls.getDeclaredField("mDismissed");
            mDismissed.setAccessible(true);
            mDismissed.set(newObject, false);
            Field mShownByMe = cls.getDeclaredField("mShownByMe");
            mShownByMe.setAccessible(true);
            mShownByMe.set(newObject, false);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Adds the fragment only when it is not yet added and no fragment holds the tag, so
        // repeated calls do not stack duplicate dialogs. commitAllowingStateLoss lets the
        // transaction go through even when these asynchronous callbacks run after state has been
        // saved. The fragment is returned either way.
        if (!fragment.isAdded() && manager.findFragmentByTag(tag) == null) {
            FragmentTransaction ft = manager.beginTransaction();
            ft.add(fragment, tag);
            ft.commitAllowingStateLoss();
        }
        return fragment;
    }
    // endregion dialog

}
