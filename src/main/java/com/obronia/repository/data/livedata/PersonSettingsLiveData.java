/*
 * Holds the member's settings, currently the friend-chat switch, in a LiveData created on first
 * access. init, when logged in, loads user settings from NoticeRepository and converts each
 * emitted item through update. setFriendChat sends the new switch state using the held settings'
 * id. On success it changes the held object in place and reposts it, but only if that object's
 * update reports a change. update builds a new settings model from a UserSettingsModel, so it
 * replaces what was held rather than merging into it.
 */
package com.obronia.repository.data.livedata;

import androidx.lifecycle.MutableLiveData;

import com.obronia.repository.data.livedata.login.MemberInfoLiveData;
import com.obronia.repository.data.model.params.repository.mallwin.notice.SetUserSettingsParams;
import com.obronia.repository.data.model.params.repository.mallwin.notice.UserSettingsCheckParams;
import com.obronia.repository.data.model.response.repository.mallwin.member.MemberSettingsModel;
import com.obronia.repository.data.model.response.repository.mallwin.notice.UserSettingsModel;
import com.obronia.repository.data.resources.mallwin.NoticeRepository;
import com.obronia.repository.data.source.local.mallwin.NoticeLocalDataSource;
import com.obronia.repository.data.source.remote.mallwin.NoticeRemoteDataSource;

import io.reactivex.observers.DisposableCompletableObserver;
import io.reactivex.subscribers.DisposableSubscriber;

public enum PersonSettingsLiveData {
    INSTANCE;
    /**
     * Public field, so other code can read it directly and skip the creation in getLiveData; until
     * getLiveData has run once it may be null.
     */
    public MutableLiveData<MemberSettingsModel> liveData;

    public MutableLiveData<MemberSettingsModel> getLiveData() {
        if (liveData == null) {
            // Checked again inside the class lock, so two threads racing on first access create
            // only one LiveData.
            synchronized (PersonSettingsLiveData.class) {
                if (liveData == null) {
                    liveData = new MutableLiveData<>();
                }
            }
        }
        return liveData;
    }

    public void init() {
        if (MemberInfoLiveData.isLogin()) {
            NoticeRepository mRepository = NoticeRepository.getInstance(NoticeRemoteDataSource.getInstance(), NoticeLocalDataSource.getInstance());
            mRepository.getUserSettings(new UserSettingsCheckParams())
                    .subscribeWith(new DisposableSubscriber<UserSettingsModel>() {
                        @Override
                        public void onNext(UserSettingsModel userSettingsModel) {
                            // Each emitted item replaces the held settings.
                            update(userSettingsModel);
                        }

                        // Errors are dropped silently, and the held settings stay as they were.
                        @Override
                        public void onError(Throwable t) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    /**
     * 设置接收好友消息
     *
     * @param isCheck
     */
    public void setFriendChat(boolean isCheck) {
        if (MemberInfoLiveData.isLogin()) {
            // Snapshot taken before the request. The completion handler changes this same object,
            // not whatever is held when the request ends.
            final MemberSettingsModel value = getLiveData().getValue();
            NoticeRepository mRepository = NoticeRepository.getInstance(NoticeRemoteDataSource.getInstance(), NoticeLocalDataSource.getInstance());
            // When nothing has loaded yet, id 0 is sent. The success handler then has no object to
            // update, so the LiveData does not change.
            final SetUserSettingsParams setUserSettingsParams = new SetUserSettingsParams().setFriendChat(value == null ? 0 : value.id.intValue(), isCheck);
            mRepository.setUserSettings(setUserSettingsParams)
                    .subscribeWith(new DisposableCompletableObserver() {
                        @Override
                        public void onComplete() {
                            if (value != null && value.update(setUserSettingsParams)) {
                                getLiveData().postValue(value);
                            }

                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                        }
                    });

        }
    }

    public void update(UserSettingsModel userSettingsModel) {
        MemberSettingsModel memberSettingsModel = new MemberSettingsModel();
        memberSettingsModel.id = userSettingsModel.id;
        // Only type 1 maps to the friend-chat switch, which is on when state is 1. Other types
        // leave isOpenFriendChat at the model's default.
        if (userSettingsModel.type == 1) {
            memberSettingsModel.isOpenFriendChat = userSettingsModel.state == 1;
        }
        getLiveData().postValue(memberSettingsModel);
    }
}
