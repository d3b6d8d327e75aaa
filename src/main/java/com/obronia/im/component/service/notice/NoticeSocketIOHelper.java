/*
 * Client-side handle for binding to NoticeSocketIOService. bindService creates a helper holding
 * the first handler and binds with BIND_AUTO_CREATE. When the binder arrives, each held handler is
 * registered with the service. onResume, refreshNotice and reConnect check the binder first, so
 * they do nothing before onServiceConnected. unbindService and onServiceDisconnected both run
 * clear, which removes the handlers from the service and drops the binder and the list.
 */
package com.obronia.im.component.service.notice;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.obronia.im.component.service.notice.handle.INoticeHandler;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class NoticeSocketIOHelper implements ServiceConnection {

    /**
     * Handlers are kept here until the service connects. addHandler skips duplicates.
     */
    private List<INoticeHandler> iHandlers = new ArrayList<>();

    private NoticeSocketIOBinder mBinder;

    public NoticeSocketIOHelper(INoticeHandler noticeHandler){
        addHandler(noticeHandler);
    }


    /**
     * Returns null for a null context. Binding is asynchronous, so the helper is returned before
     * onServiceConnected runs.
     */
    public static NoticeSocketIOHelper bindService(Context context, INoticeHandler noticeHandler){
        if(context == null){
            return null;
        }

        Intent ioService = new Intent();
        ioService.setClass(context, NoticeSocketIOService.class);
        NoticeSocketIOHelper helper = new NoticeSocketIOHelper(noticeHandler);
        context.bindService(ioService,helper, Context.BIND_AUTO_CREATE);

        return helper;
    }


    /**
     * Only stores the handler. The stored list is handed to the service in onServiceConnected.
     */
    public void addHandler(INoticeHandler handler){
        if(!iHandlers.contains(handler)){
            iHandlers.add(handler);
        }
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // Only a NoticeSocketIOBinder is accepted; any other binder leaves mBinder unset.
        if(service instanceof NoticeSocketIOBinder){
            mBinder = (NoticeSocketIOBinder) service;
            if(mBinder.getIoService() != null){
                for (INoticeHandler iHandler : iHandlers) {
                    mBinder.getIoService().addHandler(iHandler);
                }
            }
        }
    }

    public void onResume(){
        if(mBinder != null && mBinder.getIoService()!=null){
            mBinder.getIoService().onResume();
        }
    }



    public void unbindService(Context context){
        if(context != null){
            context.unbindService(this);
            clear();
        }
    }

    /**
     * Calls refresh, with the service's Application, on each handler whose TAG equals the given
     * one.
     */
    public void refreshNotice(String TAG){
        if(mBinder != null && mBinder.getIoService()!=null){

            for (INoticeHandler iHandler : iHandlers) {
                if(iHandler.TAG.equals(TAG)){
                    iHandler.refresh(mBinder.getIoService().getApplication());
                }
            }
        }
    }

    /**
     * Sends a JSON string holding the local time, for example {"data":"android request 14:05:09"},
     * on the service's "request" event. The binder must already be set.
     */
    public void emit(){
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
        String date = sdf.format(new Date(System.currentTimeMillis()));
        String content = String.format("{\"data\":\"android request %s\"}", date);
        mBinder.getIoService().send(content);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        clear();
    }

    /**
     * Each handler is removed from the service before the list is emptied and nulled.
     */
    private void clear() {
        if(iHandlers != null) {
            if(mBinder!=null) {
                for (INoticeHandler iHandler : iHandlers) {
                    if(mBinder.getIoService() != null){
                        mBinder.getIoService().removeHandler(iHandler);
                    }

                }
            }
            iHandlers.clear();
        }

        mBinder = null;
        iHandlers = null;
    }

    /**
     * Disconnecting first is required, because doConnect only builds a socket when none exists.
     */
    public void reConnect() {
        if(mBinder != null && mBinder.getIoService()!=null){
            mBinder.getIoService().disConnected();
            mBinder.getIoService().doConnect();
        }
    }
}
