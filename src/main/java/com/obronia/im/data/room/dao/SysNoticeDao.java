/*
 * Room queries over the sys_notice table. Each query is scoped to one memberId and sorted newest
 * push first. The interactive type list is written out in every query, so adding or removing a
 * type means changing each one alike. The LiveData variants emit again as the table changes. The
 * List and int variants run once, and because the database builder does not allow main-thread
 * queries, they must be called off the main thread, for example through NoticeDatabaseUtils.
 */
package com.obronia.im.data.room.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;

import com.obronia.im.data.room.bean.SysNoticeEntity;

import java.util.List;

/**
 * System notices of a member. Interactive notices (community likes, comments, follows: types
 * 15, 73, 74, 75, 76) are listed apart from the other in-site notices; the "all" queries cover both.
 */
@Dao
public interface SysNoticeDao extends NoticeDao<SysNoticeEntity> {

    /**
     * Every type not in the list, including any new type, lands in this non-interactive list.
     */
    @Query("select * from sys_notice where memberId = :memberId and noticeType not in (15,73,74,75,76) order by pushTime desc")
    LiveData<List<SysNoticeEntity>> getNoticeListLiveData(String memberId);

    @Query("select * from sys_notice where memberId = :memberId and noticeType in (15,73,74,75,76) order by pushTime desc")
    LiveData<List<SysNoticeEntity>> getInteractiveListLiveData(String memberId);

    @Query("select * from sys_notice where memberId = :memberId and noticeType in (15,73,74,75,76) order by pushTime desc")
    List<SysNoticeEntity> getInteractiveList(String memberId);

    /**
     * Unread means isRead = 0; updateSysNoticeRead sets 1 on exactly this set of rows, which
     * empties this list.
     */
    @Query("select * from sys_notice where memberId = :memberId and isRead = 0 and noticeType not in (15,73,74,75,76) order by pushTime desc")
    LiveData<List<SysNoticeEntity>> getUnReadListLiveData(String memberId);

    @Query("select * from sys_notice where memberId = :memberId and isRead = 0 and noticeType not in (15,73,74,75,76) order by pushTime desc")
    List<SysNoticeEntity> getUnReadNoticeList(String memberId);

    @Query("select * from sys_notice where memberId = :memberId and isRead = 0 and noticeType in (15,73,74,75,76) order by pushTime desc")
    LiveData<List<SysNoticeEntity>> getInteractiveUnReadListLiveData(String memberId);

    /**
     * Unread notices of both kinds.
     */
    @Query("select * from sys_notice where memberId = :memberId and isRead = 0 order by pushTime desc")
    LiveData<List<SysNoticeEntity>> getUnReadAllNoticeListLiveData(String memberId);

    /**
     * The same rows as the LiveData query above, read once.
     */
    @Query("select * from sys_notice where memberId = :memberId and isRead = 0 order by pushTime desc")
    List<SysNoticeEntity> getUnReadAllNoticeList(String memberId);

    /**
     * Marks the member's non-interactive notices read; returns the number of rows changed.
     */
    @Query("update sys_notice set isRead = 1 where memberId = :memberId and noticeType not in (15,73,74,75,76)")
    int updateSysNoticeRead(String memberId);

    /**
     * Counterpart of updateSysNoticeRead for the interactive types; it returns the number of
     * matching rows, 0 when the member has none.
     */
    @Query("update sys_notice set isRead = 1 where memberId = :memberId and noticeType in (15,73,74,75,76)")
    int updateInteractiveRead(String memberId);

    /**
     * Empty when no row matches; if several rows share the id, they all come back, newest first.
     */
    @Query("select * from sys_notice where memberId = :memberId and noticeId = :noticeId order by pushTime desc")
    List<SysNoticeEntity> getNotice(String memberId, int noticeId);

    /**
     * Returns how many rows were removed, 0 when none matched.
     */
    @Query("delete from sys_notice where memberId = :memberId and noticeId = :noticeId")
    int delete(String memberId, int noticeId);
}
