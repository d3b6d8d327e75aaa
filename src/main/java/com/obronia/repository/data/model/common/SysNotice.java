/*
 * Collects a notification id, a channel id and a NotificationCompat.Builder through chained
 * setters, then posts the notification in send. extend applies an extender only if a builder is
 * already set, so setBuilder must come first. On Android O and later, send creates the channel if
 * it does not exist, then builds the notification with high priority and auto-cancel and posts it.
 */
package com.obronia.repository.data.model.common;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

public class SysNotice {
    /**
     * A value of 0 means no id has been chosen; send then replaces it with a time-based value.
     */
    protected int notificationId = 0;
    protected String channelId;
    protected NotificationCompat.Builder builder;

    public SysNotice setNotificationId(int notificationId) {
        this.notificationId = notificationId;
        return this;
    }

    public SysNotice setChannelId(String channelId) {
        this.channelId = channelId;
        return this;
    }

    public SysNotice setBuilder(NotificationCompat.Builder builder) {
        this.builder = builder;
        return this;
    }

    /**
     * If no builder has been set, the extender is dropped without error.
     */
    public SysNotice extend(NotificationCompat.Extender extender) {
        if (builder != null) {
            builder.extend(extender);
        }
        return this;
    }

    public Notification send(Context context) {
        if (context == null) return null;
        // Returns null without posting when the context is missing or the channel id is null or
        // empty.
        if (TextUtils.isEmpty(channelId)) return null;
        NotificationManagerCompat notificationCompat = NotificationManagerCompat.from(context);
        if (notificationId == 0) {
            // Casting the millisecond clock to int keeps its low 32 bits, so the id can be
            // negative. The id is stored, so a second send on the same object reuses it and
            // replaces the earlier notification.
            notificationId = (int) System.currentTimeMillis();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = notificationCompat.getNotificationChannel(channelId);
            // A new channel is created only when none exists under this id, named "Channel." plus
            // the id. The settings of an existing channel are left as they are.
            if (notificationChannel == null) {
                notificationChannel = new NotificationChannel(channelId, String.format("Channel.%s", channelId), NotificationManager.IMPORTANCE_DEFAULT);
                notificationChannel.setShowBadge(true);
                notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
                notificationChannel.enableLights(true);
                notificationChannel.enableVibration(true);
                notificationCompat.createNotificationChannel(notificationChannel);
            }
        }
        // The builder must be set before this line. PRIORITY_HIGH affects only devices before
        // Android O; on O and later the channel's importance applies. Auto-cancel removes the
        // notification when the user taps it.
        Notification notification = builder.setPriority(NotificationCompat.PRIORITY_HIGH).setAutoCancel(true).build();
        notificationCompat.notify(notificationId, notification);
        return notification;
    }

}
