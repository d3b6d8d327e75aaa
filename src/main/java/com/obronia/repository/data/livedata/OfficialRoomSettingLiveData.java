/*
 * Caches official room settings per anchor id, each in its own LiveData created on first request.
 * init fetches one anchor's settings, shuffles the image and sound lists when their sort fields
 * equal 2, and posts the result to that anchor's LiveData. clear disposes the pending fetch and
 * drops every anchor's LiveData, so observers still holding an old instance get nothing from later
 * fetches.
 */
package com.obronia.repository.data.livedata;

import androidx.lifecycle.MutableLiveData;

import com.obronia.repository.data.model.response.repository.mallwin.live.OfficialRoomSetting;
import com.obronia.repository.data.resources.mallwin.LiveRepository;
import com.obronia.repository.data.source.local.mallwin.LiveLocalDataSource;
import com.obronia.repository.data.source.remote.mallwin.LiveRemoteDataSource;

import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableSingleObserver;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * 类说明： 官方直播间配置
 */
public enum OfficialRoomSettingLiveData {
    INSTANCE;

    /**
     * Keyed by anchor id. A HashMap accepts a null key, and access to it is not synchronized.
     */
    private final Map<String, MutableLiveData<OfficialRoomSetting>> map = new HashMap<>();
    /**
     * Only one fetch is tracked, so starting init for a second anchor disposes the first anchor's
     * request.
     */
    private Disposable disposable;

    /**
     * 定制化选项没数据
     *
     * @param anchorId
     * @return
     */
    public boolean isEmpty(String anchorId) {
        // As a side effect, this creates and stores an empty LiveData for an anchor id not seen
        // before.
        return getLiveData(anchorId).getValue() == null;
    }

    public MutableLiveData<OfficialRoomSetting> getLiveData(String anchorId) {
        MutableLiveData<OfficialRoomSetting> liveData = map.get(anchorId);
        if (liveData == null) {
            liveData = new MutableLiveData<>();
            map.put(anchorId, liveData);
        }
        return liveData;
    }

    public void init(final String anchorId) {
        LiveRepository liveRepository = LiveRepository.getInstance(LiveRemoteDataSource.getInstance(), LiveLocalDataSource.getInstance());
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
        disposable = liveRepository.getOfficialRoomSetting(anchorId)
                .singleOrError()
                .subscribeWith(new DisposableSingleObserver<OfficialRoomSetting>() {
                    @Override
                    public void onSuccess(OfficialRoomSetting officialRoomSetting) {
                        // When imgsSort equals 2, the received image list is shuffled in place
                        // before posting; any other value keeps the order as received. The sounds
                        // list follows the same rule with soundsSort.
                        if (officialRoomSetting.imgsSort == 2) {
                            Collections.shuffle(officialRoomSetting.imgs);
                        }
                        if (officialRoomSetting.soundsSort == 2) {
                            Collections.shuffle(officialRoomSetting.sounds);
                        }
                        getLiveData(anchorId).postValue(officialRoomSetting);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only logged, and the anchor's LiveData keeps its previous
                        // value.
                        e.printStackTrace();
                    }
                });
    }

    public void clear() {
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
        map.clear();
    }
}
