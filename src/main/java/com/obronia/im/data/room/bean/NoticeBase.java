/*
 * Common read interface over the two stored notice kinds, so list code can show text, time, cover
 * and click target from either table; getNoticeType tells them apart using the two constants.
 */
package com.obronia.im.data.room.bean;

import android.content.Context;

public interface NoticeBase {

    public final static int OFFICAL_TYPE = 1;

    public final static int SYSTEM_TYPE = 2;

    public int getNoticeId();

    public String getTitle();

    public String getContent();

    public long getPushTime();

    public String getPushTimeFormat(Context context);

    public int getAvatar();

    public String getCover();

    public String getActionTips();

    public boolean hasAction();

    public String getActionPath();

    public void clearTime();

    public int getNoticeType();

}
