/*
 * Takes user settings emitted by a Flowable and passes each model, even a null one, to
 * PersonSettingsLiveData.INSTANCE.update, so observers of that live data see every new value;
 * completion does nothing.
 */
package com.kx.mallwin.ui.fragment.mine.mine

import com.obronia.repository.data.livedata.PersonSettingsLiveData
import com.obronia.repository.data.model.response.repository.mallwin.notice.UserSettingsModel
import io.reactivex.subscribers.DisposableSubscriber

/** Puts the loaded user settings into PersonSettingsLiveData; errors are ignored. */
class UserSettingsSubscriber : DisposableSubscriber<UserSettingsModel>() {

    override fun onNext(t: UserSettingsModel?) {
        PersonSettingsLiveData.INSTANCE.update(t)
    }

    override fun onError(t: Throwable) {
    }

    override fun onComplete() {
    }
}
