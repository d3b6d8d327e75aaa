/*
 * Keeps the VIP grade list in one app-wide LiveData, refreshed from VipRepository and backed by
 * the list saved through AppConstants. init disposes any request still running and asks for a
 * single result. When that result carries items, init saves them and then posts them. getLiveData
 * falls back to the saved list until a value is posted, and getVipGradeById searches whichever
 * list getValue yields.
 */
package com.obronia.repository.data.livedata;

import androidx.lifecycle.MutableLiveData;

import com.obronia.repository.constants.AppConstants;
import com.obronia.repository.data.model.response.repository.mallwin.vip.VipGrade;
import com.obronia.repository.data.model.response.repository.mallwin.vip.VipGradeItems;
import com.obronia.repository.data.resources.mallwin.VipRepository;
import com.obronia.repository.data.source.local.mallwin.VipLocalDataSource;
import com.obronia.repository.data.source.remote.mallwin.VipRemoteDataSource;

import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableSingleObserver;

import java.util.List;

public enum VipGradeLiveData {
    INSTANCE;

    /**
     * Holds the running request so that a later init call can dispose it first; both callbacks
     * reset it to null when they finish.
     */
    private Disposable disposable;
    private MutableLiveData<List<VipGrade>> mutableLiveData;

    public void init() {
        // Disposing before starting again keeps an older response from posting after a newer one.
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
        VipRepository vipRepository = VipRepository.getInstance(VipRemoteDataSource.getInstance(), VipLocalDataSource.getInstance());
        disposable = vipRepository.getVipGradeList()
                .singleOrError()
                .subscribeWith(new DisposableSingleObserver<VipGradeItems>() {
                    @Override
                    public void onSuccess(VipGradeItems vipGradeList) {
                        // A null response or null items leaves both the saved list and the posted
                        // value unchanged.
                        if (vipGradeList != null && vipGradeList.items != null) {
                            // The list is saved before it is posted, so the getValue fallback
                            // matches what observers receive.
                            AppConstants.saveVipGradeList(vipGradeList.items);
                            getLiveData().postValue(vipGradeList.items);
                        }
                        disposable = null;
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        disposable = null;
                    }
                });
    }

    public MutableLiveData<List<VipGrade>> getLiveData() {
        if (mutableLiveData == null) {
            mutableLiveData = new MutableLiveData<List<VipGrade>>() {
                @Override
                public List<VipGrade> getValue() {
                    // Until a posted value lands on the main thread, readers get the saved list,
                    // so lookups work before the first fetch finishes.
                    return super.getValue() == null ? AppConstants.getVipGradeList() : super.getValue();
                }
            };
        }
        return mutableLiveData;
    }

    public VipGrade getVipGradeById(int vipId) {
        if (vipId <= 0) {
            return null;
        }
        List<VipGrade> list = getLiveData().getValue();
        if (list != null && !list.isEmpty()) {
            for (VipGrade grade : list) {
                if (grade.id == vipId) {
                    return grade;
                }
            }
        }
        // An id that is not found yields the last grade in the list; with ids 1, 2, 3 and vipId 9,
        // grade 3 is returned. A null or empty list yields null, as does any vipId of 0 or below.
        return (list == null || list.size() == 0) ? null : list.get(list.size() - 1);
    }
}
