/*
 * Notification channel ids as distinct numeric strings, "1000" through "1003".
 */
package com.obronia.repository.constants;

public class NotificationChannelID {
	/**
	 * 前台服务 channelId
	 */
	public static final String SharingScreen = "1000";

	public static final String FirebaseMessaging = "1001";
	public static final String NoticeCenter = "1002";
	public static final String Crash = "1003";
}
