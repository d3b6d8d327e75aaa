/*
 * Routes a notice to the handler that NoticeCenter returns for its noticeAction string, passing
 * along the context and a platform name.
 */
package com.kx.mallwin.ui.utils;

import android.content.Context;
import android.text.TextUtils;

import com.obronia.repository.data.model.response.repository.mallwin.notice.NoticeModel;
import com.kx.mallwin.data.push.NoticeCenter;

public class NoticeActionUtils {


    public static void pushAction(Context context, NoticeModel noticeModel) {
        // Uses an empty platform name.
        noticeAction(context, "", noticeModel);
    }


    public static void noticeAction(Context context, String platformName, NoticeModel noticeModel) {

        NoticeCenter.Action action = null;
        String noticeAction = noticeModel.noticeAction;
        // noticeModel must be non-null. An empty action string, or one for which NoticeCenter
        // returns no handler, does nothing.
        if (TextUtils.isEmpty(noticeAction)) {
            return;
        } else {
            action = NoticeCenter.getAction(noticeAction);
        }
        if (action != null) {
            action.skip(context, platformName, noticeModel);
        }
    }
}
