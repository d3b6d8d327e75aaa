/*
 * Marks notices as read in the background. Callers enqueue an Intent carrying a "list" of ids and
 * an int "type" (default 1). onHandleWork sends both to NoticeRepository.read and, on success,
 * posts true to MainSessionRefreshLiveData so the session list reloads. Failures are only printed.
 */
package com.obronia.im.component.service;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import com.obronia.im.data.model.im.p2p.MainSessionRefreshLiveData;
import com.obronia.repository.data.model.params.repository.mallwin.notice.ReadParams;
import com.obronia.repository.data.resources.mallwin.NoticeRepository;
import com.obronia.repository.data.source.local.mallwin.NoticeLocalDataSource;
import com.obronia.repository.data.source.remote.mallwin.NoticeRemoteDataSource;

import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableSingleObserver;

import java.util.ArrayList;

public class P2PReadService extends JobIntentService {

    private  Disposable task;

    /**
     * A null context is ignored. The id 1005 is the job id JobIntentService uses for this
     * service's work.
     */
    public static void enqueueWork(Context context,Intent intent) {
        if(context == null){
            return;
        }
        enqueueWork(context,P2PReadService.class, 1005,intent);
    }

    @Override
    protected void onHandleWork(@NonNull Intent intent) {

        ArrayList<String> ids = intent.getStringArrayListExtra("list");
        int type = intent.getIntExtra("type",1);

        NoticeRepository repository = NoticeRepository.getInstance(NoticeRemoteDataSource.getInstance(),NoticeLocalDataSource.getInstance());

        // singleOrError expects exactly one emitted item; an empty stream or more than one item
        // arrives at onError instead. onHandleWork returns as soon as it subscribes, so when the
        // result arrives depends on the repository's schedulers.
        task = repository.read(new ReadParams(ids,type)).singleOrError().subscribeWith(new DisposableSingleObserver<Boolean>() {
            @Override
            public void onSuccess(@io.reactivex.annotations.NonNull Boolean success) {
                MainSessionRefreshLiveData.INSTANCE.needRefresh().postValue(true);
            }

            @Override
            public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                e.printStackTrace();
            }
        });

    }
}
