/*
 * Enum singleton keeping one MutableLiveData of AnchorVideoModel per anchor id, created on demand
 * by getLiveData. init fetches one anchor's video model through LiveRepository and posts it into
 * that anchor's LiveData, so observers of that id receive it. clear cancels a pending request and
 * drops every entry.
 */
package com.obronia.repository.data.livedata;

import androidx.lifecycle.MutableLiveData;

import com.obronia.repository.data.model.response.repository.mallwin.live.AnchorVideoModel;
import com.obronia.repository.data.resources.mallwin.LiveRepository;
import com.obronia.repository.data.source.local.mallwin.LiveLocalDataSource;
import com.obronia.repository.data.source.remote.mallwin.LiveRemoteDataSource;

import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableSingleObserver;

import java.util.HashMap;
import java.util.Map;

/**
 * 主播视频数据，按主播id缓存
 */
public enum  AnchorVideoLiveData {

    INSTANCE;

    private Disposable disposable;

    private final Map<String,MutableLiveData<AnchorVideoModel>> map;

    AnchorVideoLiveData(){
        map=new HashMap<>();
    }

    /**
     * 判断是否不为空
     */
    public boolean isNotEmpty(String anchorId){
        // This calls getLiveData, so checking an unknown id also registers an empty LiveData for
        // it.
        return getLiveData(anchorId).getValue()!=null;
    }

    public MutableLiveData<AnchorVideoModel> getLiveData(String anchorId) {

        MutableLiveData<AnchorVideoModel> mutableLiveData=map.get(anchorId);

        if (mutableLiveData==null){
            mutableLiveData=new MutableLiveData<>();
            map.put(anchorId,mutableLiveData);
        }

        return mutableLiveData;
    }

    /**
     * 初始化数据列表
     */
    public void init(final String anchorId) {

        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }

        LiveRepository liveRepository = LiveRepository.getInstance(LiveRemoteDataSource.getInstance(), LiveLocalDataSource.getInstance());

        // singleOrError turns the Flowable into a Single that fails if the source emits no item or
        // more than one.
        liveRepository.getAnchorVideo(anchorId).singleOrError().subscribe(new DisposableSingleObserver<AnchorVideoModel>() {
            @Override
            public void onSuccess(AnchorVideoModel videoModel) {
                // A null model or null items leaves the previous value in place, so observers are
                // not sent an empty result.
                if (videoModel!=null&& videoModel.items!=null){
                    AnchorVideoLiveData.this.getLiveData(anchorId).postValue(videoModel);
                }
                disposable=null;
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                disposable=null;
            }
        });
    }

    public void clear(){
        if (disposable!=null){
            disposable.dispose();
            disposable=null;
        }
        // Observers still holding a removed LiveData get no later posts; the next getLiveData call
        // for that id creates a new instance.
        map.clear();
    }
}
