/*
 * Links the uploader to the profile: once files are uploaded, it turns the result into an avatar
 * value and posts it as update type 1. On success it writes the value into the shared
 * PersonInfoLiveData model, clears the upload cache and reports to the wrapped IFinalCallback.
 * Upload and post failures both end in that callback's onFail.
 */
package com.obronia.business.login.ui.fragment;

import android.util.Log;

import androidx.annotation.NonNull;

import com.obronia.repository.data.livedata.PersonInfoLiveData;
import com.obronia.repository.data.model.params.repository.mallwin.member.UpdateOneSelfInfoParams;
import com.obronia.repository.data.model.response.repository.mallwin.member.MyInfoModel;
import com.obronia.repository.data.resources.mallwin.MemberCenterRepository;
import com.obronia.repository.data.source.local.mallwin.MemberCenterLocalDataSource;
import com.obronia.repository.data.source.remote.mallwin.MemberCenterRemoteDataSource;
import com.obronia.uploader.Uploader;

import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableCompletableObserver;

import java.util.Map;

public class UpdateAvatarCallback implements Uploader.IUploadCallback<String> {

    protected Uploader.IFinalCallback iFinalCallback;
    protected MemberCenterRepository centerRepository;

    /**
     * Holds the in-flight profile post so onDestroy can cancel it; it is reset to null on either
     * outcome.
     */
    protected Disposable mPublishDisposable;

    public UpdateAvatarCallback(Uploader.IFinalCallback iFinalCallback) {
        this.iFinalCallback = iFinalCallback;
    }


    @Override
    public void onStart() {
        iFinalCallback.onStart();
    }

    @Override
    public void onProgress(double progressValue) {
    }

    @Override
    public void onSuccess(Uploader.ICache<String> data, Map<String, Uploader.ImageModel> modelMap) {
        if (centerRepository == null) {
            centerRepository = MemberCenterRepository.getInstance(MemberCenterRemoteDataSource.getInstance(),
                    MemberCenterLocalDataSource.getInstance());
        }
        // toPublish builds the stored avatar value from the cached paths and the uploaded image
        // models.
        String value = data.toPublish(modelMap);
        //更新个人信息内接口
        mPublishDisposable = centerRepository.postUpdateOneselfInfo(new UpdateOneSelfInfoParams(1, value))
                .subscribeWith(new DisposableCompletableObserver() {
                    @Override
                    public void onComplete() {
                        Log.d("-----------", "更新修改资料头像接口------------onComplete");
                        MyInfoModel myInfoModel = PersonInfoLiveData.INSTANCE.getPersonInfo();
                        myInfoModel.avatar = value;
                        PersonInfoLiveData.INSTANCE.update(myInfoModel);
                        // The cache is cleared only after the post succeeds, so a failed post
                        // leaves it intact.
                        data.clearCache();
                        iFinalCallback.onSuccess();
                        mPublishDisposable = null;
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Log.d("-----------", "更新修改资料头像接口------------onError");
                        e.printStackTrace();
                        iFinalCallback.onFail(e);
                        mPublishDisposable = null;
                    }
                });
    }

    @Override
    public void onFail(Throwable e) {
        e.printStackTrace();
        iFinalCallback.onFail(e);
    }

    @Override
    public void onDestroy() {
        // Disposing drops the pending post's callbacks, so neither onSuccess nor onFail reaches
        // the wrapped callback afterwards.
        if (mPublishDisposable != null && !mPublishDisposable.isDisposed()) {
            mPublishDisposable.dispose();
            mPublishDisposable = null;
        }
        iFinalCallback.onDestroy();
    }
}
