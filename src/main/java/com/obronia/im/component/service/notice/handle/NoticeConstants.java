package com.obronia.im.component.service.notice.handle;

/**
 * Action strings for notice broadcasts. The click action is the one set on notification tap
 * intents.
 */
public class NoticeConstants {
    public static final String NOTICE_ACTION_CLICK = "notice.action.click";
    public static final String NOTICE_ACTION_CANCEL = "notice.action.cancel";
}
