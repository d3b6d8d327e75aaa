/*
 * Keeps process-wide socket options and builds socket.io clients from them. The options are
 * created lazily from the configured socket URL. init passes a new URL to the options and, when
 * update reports true, broadcasts "socket_re_connect", which NoticeSocketIOService observes to
 * rebuild its socket. socket() creates a client on path "/ws" and hooks each transport so the
 * option headers are merged into its requests. clear and onDestroy both drop the options, so the
 * next access rereads the configuration.
 */
package com.obronia.im.component.service.notice;

import android.content.Context;

import com.obronia.liveevent.data.EventIntentLiveData;
import com.obronia.liveevent.data.EventWrapper;
import com.obronia.repository.constants.UrlConstants;

import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;
import io.socket.engineio.client.Transport;

import java.net.URISyntaxException;
import java.util.TreeMap;

public class NoticeSocketIOManager {

    /**
     * Server event that carries pushed notices.
     */
    public static final String EVENT_RECEIVER_DATA = "receive";
    public static final String WEB_SOCKET_PATH = "/ws";
    private static NoticeSocketIoOptions ioOptions = null;

    public static void init(Context context,String wsUrl){
        if(getOptions().update(wsUrl)){
            EventIntentLiveData.send(new EventWrapper<>("socket_re_connect"));
        }
    }

    public static boolean isValid(){
        return getOptions().isValid();
    }

    private static NoticeSocketIoOptions getOptions(){
        if(ioOptions == null){
            String wsUrl = UrlConstants.getUrlConfig().getSocketUrl();
            ioOptions = new NoticeSocketIoOptions(wsUrl);
        }
        return ioOptions;
    }

    public static Socket socket() throws URISyntaxException {
        Socket socket = IO.socket(getOptions().getWsUrl(), getOptions().getOptions(WEB_SOCKET_PATH));
        socket.io().on("transport", args -> {

            // Engine.io transports emit "requestHeaders" with their mutable header map before each
            // request. Merging into that map adds the option headers to every handshake and poll.
            if(args[0] instanceof Transport){
                ((Transport)args[0]).on("requestHeaders", new Emitter.Listener() {
                    @Override
                    public void call(Object... args) {

                        if(args[0] instanceof TreeMap){
                            ((TreeMap)args[0]).putAll(getOptions().getHeaders());
                        }

                    }
                });
            }


        });
        return socket;
    }

    public static void clear(){
        ioOptions = null;
    }
    public static void onDestroy(){
        ioOptions = null;
    }

}
