/*
 * Holds one Room database for the process, built lazily on the first getDatabase call, and hands
 * out its two DAOs.
 */
package com.obronia.im.data.room.db;

import android.app.Application;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.obronia.im.data.room.bean.OfficialNoticeEntity;
import com.obronia.im.data.room.bean.SysNoticeEntity;
import com.obronia.im.data.room.dao.OfficialNoticeDao;
import com.obronia.im.data.room.dao.SysNoticeDao;

/**
 * Local store of pushed notices: official notices and system (in-site) notices.
 */
@Database(entities = {OfficialNoticeEntity.class, SysNoticeEntity.class}, version = 1, exportSchema = false)
public abstract class NoticeDatabase extends RoomDatabase {

    // volatile so the double-checked build publishes a fully built instance to other threads.
    private static volatile NoticeDatabase INSTANCE;

    public abstract OfficialNoticeDao noticeDao();

    public abstract SysNoticeDao sysDao();

    public static NoticeDatabase getDatabase(Application application) {
        // Later calls return the first instance, whatever application is passed.
        if (INSTANCE == null) {
            synchronized (NoticeDatabase.class) {
                if (INSTANCE == null) {
                    // With destructive fallback, moving to a new version without a migration drops
                    // the stored notices instead of failing.
                    INSTANCE = Room.databaseBuilder(application, NoticeDatabase.class, "notice_database")
                            .fallbackToDestructiveMigration()
                            .build();
                }
            }
        }
        return INSTANCE;
    }
}
