/*
 * Binder handed to bound clients so they can call the running NoticeSocketIOService instance
 * directly.
 */
package com.obronia.im.component.service.notice;

import android.os.Binder;

public class NoticeSocketIOBinder extends Binder {

    private final NoticeSocketIOService ioService;

    NoticeSocketIOBinder(NoticeSocketIOService ioService){
        this.ioService = ioService;
    }

    public NoticeSocketIOService getIoService() {
        return ioService;
    }
}
