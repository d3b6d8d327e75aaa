/*
 * Reads and writes two kinds of stored notices, official and system, through the Room DAOs taken
 * from NoticeDatabase. Every method scopes its work to the current member id from
 * MemberInfoLiveData. Query methods return either LiveData that updates as the tables change, or
 * plain lists loaded on the caller's thread. Inserts, read-marking and deletes are handed to
 * NoticeDatabaseUtils.execute instead of running in place. The member id is read on each call, so
 * LiveData obtained earlier keeps following the member who was current then.
 */
package com.obronia.im.data.room;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.obronia.im.data.room.bean.OfficialNoticeEntity;
import com.obronia.im.data.room.bean.SysNoticeEntity;
import com.obronia.im.data.room.dao.OfficialNoticeDao;
import com.obronia.im.data.room.dao.SysNoticeDao;
import com.obronia.im.data.room.db.NoticeDatabase;
import com.obronia.im.data.room.db.NoticeDatabaseUtils;
import com.obronia.repository.data.livedata.login.MemberInfoLiveData;

import java.util.List;

public class PushNoticeRepository {

    private final OfficialNoticeDao officialDao;
    private final SysNoticeDao sysDao;
    private LiveData<List<OfficialNoticeEntity>> noticeList;
    private LiveData<List<OfficialNoticeEntity>> unReadList;
    private LiveData<List<SysNoticeEntity>> sysNoticeList;
    private LiveData<List<SysNoticeEntity>> sysUnReadList;
    private static volatile PushNoticeRepository INSTANCE;
    private static final String INTERACTIVE_TYPE = "15,73,74,75,76";

    /**
     * Each new instance calls NoticeDatabase.getDatabase, and the repository keeps only the
     * official and system DAOs from it.
     */
    public PushNoticeRepository(Application application) {
        NoticeDatabase db = NoticeDatabase.getDatabase(application);
        officialDao = db.noticeDao();
        sysDao = db.sysDao();
    }

    //公告
    public LiveData<List<OfficialNoticeEntity>> getOfficialNoticeList() {
        // The member id is fixed when this is called; after a login change, call again to get a
        // list for the new member.
        return officialDao.getNoticeListLiveData(MemberInfoLiveData.getId());
    }

    /**
     * Looks up by notice id but returns a list, so a missing notice shows up as an empty result,
     * not null.
     */
    public List<OfficialNoticeEntity> getOfficialNotice(int id) {
        return officialDao.getNotice(MemberInfoLiveData.getId(), id);
    }

    public LiveData<List<OfficialNoticeEntity>> getOfficialUnReadListLiveData() {
        return officialDao.getUnReadListLiveData(MemberInfoLiveData.getId());
    }

    /**
     * Synchronous query; call it off the main thread unless the database allows main-thread
     * queries.
     */
    public List<OfficialNoticeEntity> getOfficialUnReadList() {
        return officialDao.getUnReadNoticeList(MemberInfoLiveData.getId());
    }

    //站内信
    public LiveData<List<SysNoticeEntity>> getSysNoticeList() {
        return sysDao.getNoticeListLiveData(MemberInfoLiveData.getId());
    }

    /**
     * Interactive notices come from the same system DAO and are filtered there, not in this class.
     */
    public LiveData<List<SysNoticeEntity>> getInteractiveListLiveData() {
        return sysDao.getInteractiveListLiveData(MemberInfoLiveData.getId());
    }

    public LiveData<List<SysNoticeEntity>> getSysUnReadListLiveData() {
        return sysDao.getUnReadListLiveData(MemberInfoLiveData.getId());
    }

    /**
     * The unread counterpart of getInteractiveListLiveData, for the same member.
     */
    public LiveData<List<SysNoticeEntity>> getInteractiveUnReadListLiveData() {
        return sysDao.getInteractiveUnReadListLiveData(MemberInfoLiveData.getId());
    }

    public List<SysNoticeEntity> getSysUnReadList() {
        return sysDao.getUnReadNoticeList(MemberInfoLiveData.getId());
    }

    public LiveData<List<SysNoticeEntity>> getSysAllUnReadListLiveData() {
        return sysDao.getUnReadAllNoticeListLiveData(MemberInfoLiveData.getId());
    }

    /**
     * Plain-list form of getSysAllUnReadListLiveData, loaded on the caller's thread.
     */
    public List<SysNoticeEntity> getSysAllUnReadList() {
        return sysDao.getUnReadAllNoticeList(MemberInfoLiveData.getId());
    }

    public List<SysNoticeEntity> getInteractiveList() {
        return sysDao.getInteractiveList(MemberInfoLiveData.getId());
    }

    public List<SysNoticeEntity> getSysNotice(int id) {
        return sysDao.getNotice(MemberInfoLiveData.getId(), id);
    }

    public void insertOfficial(List<OfficialNoticeEntity> entity) {
        // The insert is wrapped in a lambda and passed to NoticeDatabaseUtils.execute, not run on
        // the calling thread here. Entities are stored as given, so each must already carry its
        // member id.
        NoticeDatabaseUtils.execute(() -> officialDao.insertNoticeList(entity));
    }

    public void insertSys(List<SysNoticeEntity> entity) {
        NoticeDatabaseUtils.execute(() -> sysDao.insertNoticeList(entity));
    }

    public void readOfficial() {
        // Inside the lambda, MemberInfoLiveData.getId is read when the task runs, not when
        // readOfficial is called. A login change in between marks the new member's notices as
        // read.
        NoticeDatabaseUtils.execute(() -> officialDao.updateNoticeRead(MemberInfoLiveData.getId()));
    }

    public void readSys() {
        NoticeDatabaseUtils.execute(() -> sysDao.updateSysNoticeRead(MemberInfoLiveData.getId()));
    }

    public void readInteractive() {
        // Marks only interactive notices as read, through a DAO method separate from
        // updateSysNoticeRead.
        NoticeDatabaseUtils.execute(() -> sysDao.updateInteractiveRead(MemberInfoLiveData.getId()));
    }

    public void deleteOfficial(int id) {
        // The row is matched by both member id and notice id, so one member cannot delete another
        // member's notice that has the same id.
        NoticeDatabaseUtils.execute(() -> officialDao.delete(MemberInfoLiveData.getId(), id));
    }

    public void deleteSys(int id) {
        NoticeDatabaseUtils.execute(() -> sysDao.delete(MemberInfoLiveData.getId(), id));
    }
}
