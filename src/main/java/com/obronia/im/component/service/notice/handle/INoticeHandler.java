/*
 * Base class for notice-socket handlers, identified by a TAG string. Subclasses supply onConnect
 * and handle. The static helpers are shared fetch routines that handlers call when a push says new
 * data exists. Each waits the requested number of seconds, fetches a notice list from the
 * repository on the io scheduler, and keeps only ids not already in the local
 * PushNoticeRepository. It stores those and passes their ids to P2PReadService.
 * getRegisterActivityInfo instead fetches activity details and republishes them as an in-app
 * event. equals and hashCode use class and TAG, so handlers of the same class and tag count as one
 * in sets or maps.
 */
package com.obronia.im.component.service.notice.handle;

import android.app.Application;
import android.content.Intent;
import android.util.Log;

import com.obronia.im.R;
import com.obronia.im.component.service.P2PReadService;
import com.obronia.im.data.model.socket.NoticeWsMessage;
import com.obronia.im.data.room.PushNoticeRepository;
import com.obronia.im.data.room.bean.OfficialNoticeEntity;
import com.obronia.im.data.room.bean.SysNoticeEntity;
import com.obronia.liveevent.data.EventIntentLiveData;
import com.obronia.liveevent.data.EventWrapper;
import com.obronia.repository.data.model.response.repository.mallwin.member.RegGoldNoticeModel;
import com.obronia.repository.data.model.response.repository.mallwin.member.RegisterActivityInfoModel;
import com.obronia.repository.data.model.response.repository.mallwin.notice.SysNoticeResp;
import com.obronia.repository.data.model.response.repository.mallwin.notice.WebsiteNoticeResp;
import com.obronia.repository.data.resources.MemberCoreRepository;
import com.obronia.repository.data.resources.mallwin.NoticeRepository;
import com.obronia.repository.data.source.local.MemberCoreLocalDataSource;
import com.obronia.repository.data.source.local.mallwin.NoticeLocalDataSource;
import com.obronia.repository.data.source.remote.mallwin.MemberCoreRemoteDataSource;
import com.obronia.repository.data.source.remote.mallwin.NoticeRemoteDataSource;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public abstract class INoticeHandler {

    /**
     * Identity of the handler. It is compared in equals and hashed in hashCode.
     */
    public final String TAG;

    public INoticeHandler(String tag) {
        TAG = tag;
    }

    public abstract void onConnect();

    /**
     * Optional hook. Does nothing unless a subclass overrides it.
     */
    public void connectFailed() {
    }

    public abstract void handle(NoticeWsMessage<Object> msg);

    /**
     * Immediate fetch of both lists. The system fetch runs with no type filter.
     */
    public void refresh(Application application) {
        sysNoticeAction(application, 0);
        officialNoticeAction(application, 0);
    }

    /**
     * time is a delay in seconds. 0 still emits asynchronously, because Flowable.delay runs on
     * RxJava's computation scheduler by default.
     */
    public static void officialNoticeAction(Application application, int time) {
        PushNoticeRepository noticeDB = new PushNoticeRepository(application);
        NoticeRepository repository = NoticeRepository.getInstance(NoticeRemoteDataSource.getInstance(), NoticeLocalDataSource.getInstance());
        Flowable.just("").delay(time, TimeUnit.SECONDS)
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        // singleOrError fails when the repository stream emits no item or more
                        // than one. observeOn moves onSuccess onto a new thread, where the per-id
                        // database lookups below run off the main thread.
                        repository.websiteNotice()
                                .singleOrError()
                                .subscribeOn(Schedulers.io())
                                .observeOn(Schedulers.newThread())
                                .subscribe(new DisposableSingleObserver<List<WebsiteNoticeResp>>() {
                                    @Override
                                    public void onSuccess(List<WebsiteNoticeResp> respList) {
                                        if (respList == null) return;
                                        //获取官方消息
                                        Log.e("NoticeHadnlerImp", "1官方消息接口返回条目 -> " + respList.size());

                                        List<OfficialNoticeEntity> insertList = new ArrayList<>();
                                        for (WebsiteNoticeResp resp : respList) {
                                            // One database lookup per returned id. Ids already
                                            // stored are skipped, so repeated pushes do not insert
                                            // duplicates.
                                            if (noticeDB.getOfficialNotice(resp.id).isEmpty()) {
                                                insertList.add(new OfficialNoticeEntity(resp));
                                            }
                                        }

                                        //入库 --自动更新数据
                                        if (!insertList.isEmpty()) {
                                            Log.e("NoticeHadnlerImp", "2官方消息插入数据条目 -> " + insertList.size());
                                            noticeDB.insertOfficial(insertList);

                                            // The service gets the new notice ids as strings under
                                            // "list", with type 2 marking official notices. System
                                            // and interactive fetches use type 3.
                                            Intent intent = new Intent(application, P2PReadService.class);
                                            ArrayList<String> strings = new ArrayList<>();
                                            for (OfficialNoticeEntity notice : insertList) {
                                                strings.add(String.valueOf(notice.noticeId));
                                            }
                                            intent.putStringArrayListExtra("list", strings);
                                            intent.putExtra("type", 2);
                                            P2PReadService.enqueueWork(application, intent);
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        e.printStackTrace();
                                    }
                                });
                    }
                });
    }

    public static void sysNoticeAction(Application application, int time) {
        sysNoticeAction(application, time, null);
    }

    /**
     * type is passed to the repository as a filter. null means no filter.
     */
    public static void sysNoticeAction(Application application, int time, String type) {
        PushNoticeRepository noticeDB = new PushNoticeRepository(application);
        NoticeRepository repository = NoticeRepository.getInstance(NoticeRemoteDataSource.getInstance(), NoticeLocalDataSource.getInstance());
        Flowable.just("").delay(time, TimeUnit.SECONDS)
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        repository.sysMessageNotice(type)
                                .singleOrError()
                                .subscribeOn(Schedulers.io())
                                .observeOn(Schedulers.newThread())
                                .subscribe(new DisposableSingleObserver<List<SysNoticeResp>>() {
                                    @Override
                                    public void onSuccess(List<SysNoticeResp> sysNoticeResps) {
                                        //获取系统通知
                                        Log.e("NoticeHadnlerImp", "1系统通知 接口返回 -> " + sysNoticeResps.size());
                                        List<SysNoticeEntity> insertList = new ArrayList<>();
                                        for (SysNoticeResp sysNoticeResp : sysNoticeResps) {
                                            if (noticeDB.getSysNotice(sysNoticeResp.id).isEmpty()) {
                                                insertList.add(new SysNoticeEntity(sysNoticeResp));
                                            }
                                        }

                                        //入库 --自动更新数据
                                        if (type != null && !insertList.isEmpty()) {
                                            Log.e("NoticeHadnlerImp", "2系统通知 插入任务开始 -> " + insertList.size());
                                            noticeDB.insertSys(insertList);

                                            Intent intent = new Intent(application, P2PReadService.class);
                                            ArrayList<String> strings = new ArrayList<>();
                                            for (SysNoticeEntity notice : insertList) {
                                                strings.add(String.valueOf(notice.noticeId));
                                            }
                                            intent.putStringArrayListExtra("list", strings);
                                            intent.putExtra("type", 3);
                                            P2PReadService.enqueueWork(application, intent);
                                        }

                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        e.printStackTrace();
                                    }
                                });
                    }
                });
    }

    public static void getInteractiveNotice(Application application) {
        getInteractiveNotice(application, 0);
    }

    public static void getInteractiveNotice(Application application, int time) {
        PushNoticeRepository noticeDB = new PushNoticeRepository(application);
        NoticeRepository repository = NoticeRepository.getInstance(NoticeRemoteDataSource.getInstance(), NoticeLocalDataSource.getInstance());
        Flowable.just("").delay(time, TimeUnit.SECONDS)
                .subscribe(s -> {
                    // Interactive messages are system notices filtered by this fixed
                    // comma-separated type list.
                    repository.sysMessageNotice("15,73,74,75,76")
                            .singleOrError()
                            .subscribeOn(Schedulers.io())
                            .observeOn(Schedulers.newThread())
                            .subscribe(new DisposableSingleObserver<List<SysNoticeResp>>() {
                                @Override
                                public void onSuccess(List<SysNoticeResp> sysNoticeRespList) {
                                    //获取互动消息
                                    Log.e("NoticeHadnlerImp", "互动消息 接口返回 -> " + sysNoticeRespList.size());

                                    List<SysNoticeEntity> insertList = new ArrayList<>();
                                    for (SysNoticeResp sysNoticeResp : sysNoticeRespList) {
                                        if (noticeDB.getSysNotice(sysNoticeResp.id).isEmpty()) {
                                            insertList.add(new SysNoticeEntity(sysNoticeResp));
                                        }
                                    }

                                    //入库 --自动更新数据
                                    noticeDB.insertSys(insertList);

                                    Intent intent = new Intent(application, P2PReadService.class);
                                    ArrayList<String> strings = new ArrayList<>();
                                    for (SysNoticeEntity notice : insertList) {
                                        strings.add(String.valueOf(notice.noticeId));
                                    }
                                    intent.putStringArrayListExtra("list", strings);
                                    intent.putExtra("type", 3);
                                    P2PReadService.enqueueWork(application, intent);
                                }

                                @Override
                                public void onError(Throwable e) {
                                    e.printStackTrace();
                                }
                            });
                });
    }

    /**
     * goldNoticeModel must be non-null, because its gold and times are read when the response
     * arrives. There is no subscribeOn, so the request is subscribed on the thread where the delay
     * emits.
     */
    public static void getRegisterActivityInfo(Application application, int time, RegGoldNoticeModel goldNoticeModel) {
        MemberCoreRepository repository = MemberCoreRepository.getInstance(MemberCoreRemoteDataSource.getInstance(), MemberCoreLocalDataSource.getInstance());
        Flowable.just("").delay(time, TimeUnit.SECONDS)
                .subscribe(s -> {
                    repository.getRegisterActivityInfo().singleOrError()
                            .subscribe(new DisposableSingleObserver<RegisterActivityInfoModel>() {
                                @Override
                                public void onSuccess(RegisterActivityInfoModel activityInfoModel) {
                                    //将数据拿去接收层处理逻辑
                                    if (activityInfoModel != null && activityInfoModel.regGiftGold != null) {
                                        // The display text is the localized accept string, a
                                        // space, then the pushed gold amount, for example "<accept
                                        // text> 100".
                                        activityInfoModel.regGiftGold.other = application.getString(R.string.member_reg_activity_accept) + " " + goldNoticeModel.gold;
                                        activityInfoModel.regGiftGold.times = goldNoticeModel.times;
                                        // The same "socket_reg_gift_gold_notice" key is the intent
                                        // action and the EventWrapper key that listeners of
                                        // EventIntentLiveData match.
                                        Intent intent = new Intent("socket_reg_gift_gold_notice");
                                        intent.putExtra("activityInfoModel", activityInfoModel);
                                        EventWrapper<Intent> eventWrapper = new EventWrapper<>("socket_reg_gift_gold_notice", intent);
                                        EventIntentLiveData.send(eventWrapper);
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    e.printStackTrace();
                                }
                            });
                });
    }


    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Exact class match is required, so two different subclasses with the same TAG are not
        // equal.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        INoticeHandler aboutNoticeHandler = (INoticeHandler) obj;

        return Objects.equals(TAG, aboutNoticeHandler.TAG);
    }

    @Override
    public int hashCode() {
        return Objects.hash(TAG);

    }
}
