/*
 * Room queries over official_notice, mostly scoped to one member and ordered newest first by
 * pushTime. The LiveData variants re-emit whenever the table changes, while the plain List
 * variants return a single snapshot.
 */
package com.obronia.im.data.room.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;

import com.obronia.im.data.room.bean.OfficialNoticeEntity;

import java.util.List;

@Dao
public interface OfficialNoticeDao extends NoticeDao<OfficialNoticeEntity> {

    @Query("select * from official_notice where memberId = :memberId order by pushTime desc ")
    LiveData<List<OfficialNoticeEntity>> getNoticeListLiveData(String memberId);

    @Query("select * from official_notice where memberId = :memberId and isRead == 0 order by pushTime desc")
    LiveData<List<OfficialNoticeEntity>> getUnReadListLiveData(String memberId);

    /**
     * Marks every notice of the member as read and returns how many rows changed.
     */
    @Query("update official_notice set isRead=1 where memberId = :memberId")
    int updateNoticeRead(String memberId);

    /**
     * Unlike the other reads, this returns the rows of every member.
     */
    @Query("select * from official_notice order by pushTime desc")
    LiveData<List<OfficialNoticeEntity>> getNoticeListLiveData();

    @Query("delete from official_notice where memberId = :memberId and noticeId = :noticeId")
    int delete(String memberId, int noticeId);

    /**
     * Returns a list because nothing in the table makes noticeId unique per member.
     */
    @Query("select * from official_notice where memberId = :memberId and noticeId = :noticeId order by pushTime desc")
    List<OfficialNoticeEntity> getNotice(String memberId, int noticeId);

    @Query("select * from official_notice where memberId = :memberId and isRead = 0 order by pushTime desc")
    List<OfficialNoticeEntity> getUnReadNoticeList(String memberId);

    /**
     * Clears the rows of all members, not just one.
     */
    @Query("delete from official_notice")
    void deleteAll();
}
