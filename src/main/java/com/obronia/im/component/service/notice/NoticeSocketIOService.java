/*
 * Bound service that keeps one socket.io connection for notices and passes each received message
 * to every registered INoticeHandler. Socket callbacks are reposted through mHandler, created in
 * onCreate, so handler calls and isConnected changes run on the service's looper. doConnect and
 * disConnected are driven by onCreate, member info changes, "socket_re_connect" events, onResume
 * and connect errors. A connect error only tears the socket down; a later trigger builds a new
 * one. Incoming payloads are gzip bytes that parseData inflates and URL-decodes before SocketUtils
 * turns them into a NoticeWsMessage.
 */
package com.obronia.im.component.service.notice;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.alibaba.fastjson.JSON;
import com.obronia.im.component.service.notice.handle.INoticeHandler;
import com.obronia.im.data.model.socket.NoticeWsMessage;
import com.obronia.liveevent.data.EventIntentLiveData;
import com.obronia.liveevent.data.EventWrapper;
import com.obronia.repository.data.livedata.PersonInfoLiveData;
import com.obronia.repository.data.livedata.login.MemberInfoLiveData;
import com.obronia.repository.data.model.response.MemberInfo;
import com.obronia.repository.data.resources.mallwin.MemberCenterRepository;
import com.obronia.repository.data.source.local.mallwin.MemberCenterLocalDataSource;
import com.obronia.repository.data.source.remote.mallwin.MemberCenterRemoteDataSource;

import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URISyntaxException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.GZIPInputStream;

public class NoticeSocketIOService extends Service {

    private final static String TAG = "NoticeSocketIOService";


    private NoticeSocketIOBinder mBinder;
    private Handler mHandler;

    /**
     * Starts true, becomes false on disconnect, and is set back to true on connecting or connect.
     */
    private Boolean isConnected = true;

    /**
     * Changed by addHandler and removeHandler, and iterated inside runnables posted to mHandler.
     */
    private final List<INoticeHandler> handlers = new ArrayList<>();

    private Socket mSocket;

    private final MemberCenterRepository memberCenterRepository = MemberCenterRepository.getInstance(
            MemberCenterRemoteDataSource.getInstance(),
            MemberCenterLocalDataSource.getInstance()
    );

    private final Emitter.Listener onReceiver = new Emitter.Listener() {
        @Override
        public void call(Object... args) {

            try {

                // args[0] is expected to be the compressed byte array. A failed cast or parse is
                // caught and printed, and the log line below still runs.
                String json = parseData((byte[])args[0]);
                NoticeWsMessage<Object> data = SocketUtils.processData(json);
                mHandler.post(() -> {

                    Log.e(TAG, JSON.toJSONString(data));
                    for (INoticeHandler handler : handlers) {
                        handler.handle(data);
                    }

                });
            } catch (Exception e) {
                e.printStackTrace();
            }
            toastLog("onReceiver " + mSocket.id() + "-", args);
        }
    };

    private final Emitter.Listener onConnecting = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            mHandler.post(() -> {
                Log.i(TAG, "onConnecting");
                if (!isConnected) {
                    isConnected = true;
                }

            });
            toastLog("onConnecting",args);
        }
    };

    private final Emitter.Listener onConnect = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            mHandler.post(() -> {
                Log.i(TAG, "onConnected");
                if (!isConnected) {
                    isConnected = true;
                }
                for (INoticeHandler handler : handlers) {
                    handler.onConnect();
                }
            });
            toastLog("onConnect",args);

        }
    };

    private final Emitter.Listener onDisconnect = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            mHandler.post(() -> {

                Log.i(TAG, "onDisconnect");
                isConnected = false;
                toastLog("onDisconnect",args);

            });
        }
    };

    private final Emitter.Listener onConnectError = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            // When the first argument equals the string "403", PersonInfoLiveData is
            // re-initialised before the handlers are told.
            if(args[0].equals(String.valueOf(HttpURLConnection.HTTP_FORBIDDEN))){
                PersonInfoLiveData.INSTANCE.init();
            }
            Log.e(TAG, "socket连接异常-> " + args[0]);
            toastLog("onConnectError",args);
            // Registered for connect-error, error and timeout events. Each handler's connectFailed
            // runs, and then the socket is dropped.
            mHandler.post(() -> {
                for (INoticeHandler handler : handlers) {
                    handler.connectFailed();
                }
                disConnected();
            });
        }
    };

    /**
     * Re-entry guard for doConnect and onResume. It is set and cleared within the same call.
     */
    boolean connecting = false;


    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // register runs before mHandler exists. This is fine because its observer only calls
        // disConnected and doConnect.
        register();

        mHandler = new Handler();
        mBinder = new NoticeSocketIOBinder(this);



        // observeForever delivers the current value at once if one is set. In that case the socket
        // is built here, and the doConnect below returns because mSocket is already non-null.
        if(observer == null){

            MemberInfoLiveData.INSTANCE.getLiveData().observeForever(observer = new Observer<MemberInfo>() {
                @Override
                public void onChanged(MemberInfo memberInfo) {
                    if(memberInfo != null){
                        // Every non-null MemberInfo rebuilds the socket. The teardown must come
                        // first, because doConnect ignores calls while a socket exists.
                        disConnected();
                        doConnect();
                    }
                }
            });
        }

        doConnect();

    }

    private Observer<EventWrapper<Intent>> eventWrapperObserver;
    private Observer<MemberInfo> observer;

    void register(){
        if(eventWrapperObserver == null){
            EventIntentLiveData.INSTANCE.getLiveEvent().observeForever(eventWrapperObserver = new Observer<EventWrapper<Intent>>() {
                @Override
                public void onChanged(EventWrapper<Intent> intentEventWrapper) {
                    if(intentEventWrapper != null){
                        // For the same reason, an existing socket is dropped before doConnect is
                        // called.
                        if(intentEventWrapper.event.equals("socket_re_connect")){
                            if(mSocket != null){
                                disConnected();
                            }
                            doConnect();
                        }
                    }
                }
            });
        }
    }

    void unregister(){
        if(eventWrapperObserver != null){
            EventIntentLiveData.INSTANCE.getLiveEvent().removeObserver(eventWrapperObserver);
        }
    }

    /**
     * Removes both forever-observers, which would otherwise keep this service referenced, and then
     * closes the socket.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if(observer != null){
            MemberInfoLiveData.INSTANCE.getLiveData().removeObserver(observer);
        }

        unregister();

        disConnected();
    }

    /**
     * Builds a socket when none exists, otherwise reconnects an existing one that is not
     * connected. socket.io's connect() returns without waiting, so the flag is cleared right away.
     */
    public void onResume() {
        if (mSocket == null) {
            doConnect();
        } else if (!mSocket.connected()) {
            if(connecting){
                return;
            }

            connecting = true;

            mSocket.connect();

            connecting = false;
        }

    }

    private void toastLog(String remark, Object... args){
        logService(remark,args);
    }

    private void logService(String remark, Object... args){
    }


    /**
     * Emits on "request"; a socket must already exist.
     */
    public void send(Object obj){
        mSocket.emit("request", obj);
    }


    /**
     * Does nothing unless the options are valid and no socket exists. URISyntaxException is
     * rethrown unchecked. Listeners are attached before connect() so early events are not missed.
     */
    public void doConnect() {
        if(NoticeSocketIOManager.isValid() && mSocket ==null){

            if (connecting) {
                return;
            }
            connecting = true;

            try {
                mSocket = NoticeSocketIOManager.socket();
            } catch (URISyntaxException e) {
                throw new RuntimeException(e);
            }

            mSocket.on(Socket.EVENT_CONNECTING, onConnecting);//连接中
            mSocket.on(Socket.EVENT_CONNECT, onConnect);
            mSocket.on(Socket.EVENT_DISCONNECT, onDisconnect);
            mSocket.on(Socket.EVENT_CONNECT_ERROR, onConnectError);
            mSocket.on(Socket.EVENT_ERROR, onConnectError);
            mSocket.on(Socket.EVENT_CONNECT_TIMEOUT, onConnectError);

            mSocket.on(NoticeSocketIOManager.EVENT_RECEIVER_DATA, onReceiver);

            mSocket.connect();
            connecting = false;
        }

    }

    /**
     * Nulls mSocket after removing listeners, so the next doConnect builds a fresh client.
     */
    public void disConnected() {
        if (mSocket != null) {
            mSocket.disconnect();
            mSocket.off(Socket.EVENT_CONNECT, onConnect);
            mSocket.off(Socket.EVENT_DISCONNECT, onDisconnect);
            mSocket.off(Socket.EVENT_CONNECT_ERROR, onConnectError);
            mSocket.off(Socket.EVENT_CONNECT_TIMEOUT, onConnectError);
            mSocket.off(NoticeSocketIOManager.EVENT_RECEIVER_DATA, onReceiver);
            mSocket = null;
        }
    }



    /**
     * Inflates the gzip payload in 1024-byte chunks, builds a string with the platform charset,
     * then URL-decodes it as UTF-8. URLDecoder also turns '+' into a space, so "a%20b+c" becomes
     * "a b c".
     */
    public static String parseData(byte[] byteData) {
        byte[] b = null;
        try {
            //解码二进制
            ByteArrayInputStream bis = new ByteArrayInputStream(byteData);

            GZIPInputStream gzip = new GZIPInputStream(bis);

            byte[] buf = new byte[1024];
            int num = -1;

            ByteArrayOutputStream baos = new ByteArrayOutputStream();

            while ((num = gzip.read(buf, 0, buf.length)) != -1) {
                baos.write(buf, 0, num);

            }

            b = baos.toByteArray();
            baos.flush();

            baos.close();
            gzip.close();
            bis.close();

        } catch (Exception ex) {

            ex.printStackTrace();

        }
        String retStr = new String(b);
        try {
            retStr = URLDecoder.decode(retStr, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return retStr;

    }

    /**
     * Null and duplicate handlers are ignored.
     */
    public void addHandler(INoticeHandler handler) {
        if (handler != null && !handlers.contains(handler)) {
            handlers.add(handler);
        }
    }

    public void removeHandler(INoticeHandler handler) {
        if (handler != null) {
            handlers.remove(handler);

        }
    }
}
