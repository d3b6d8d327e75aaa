/*
 * Room row for an official notice in the official_notice table. It is built either field by field
 * or from a website notice response, tied to a member, and read back through NoticeBase for
 * display. Push time is kept in Unix seconds: both constructors replace a zero time with the
 * current time, and the display formatter multiplies by 1000 to get milliseconds. Rows compare
 * equal only by their generated id.
 */
package com.obronia.im.data.room.bean;

import android.content.Context;
import android.text.TextUtils;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.obronia.im.util.Utils;
import com.obronia.repository.data.livedata.login.MemberInfoLiveData;
import com.obronia.repository.data.model.response.repository.mallwin.notice.WebsiteNoticeResp;

/**
 * <pre>
 * cover : string 封面图, 部分通知无图片
 * actionPath: string 消息点击后跳转路径
 * pushTime: long 创建时间
 * </pre>
 */
@Entity(tableName = "official_notice")
public class OfficialNoticeEntity implements NoticeBase {

    /**
     * Room assigns this on insert. While it is 0, Room treats it as unset, so every newly built
     * entity is inserted as a new row rather than replacing an existing one.
     */
    @PrimaryKey(autoGenerate = true)
    public int id;

    public int noticeId;
    /**
     * Owner of the row; most DAO queries filter by it so each member sees only their own notices.
     */
    public String memberId;
    @ColumnInfo(name = "notice_title")
    public String title;
    @ColumnInfo(name = "noticeCover")
    public String cover;
    @ColumnInfo(name = "notice_content")
    public String content;
    public String actionPath;
    public long pushTime;

    public boolean isRead;

    public OfficialNoticeEntity() {

    }

    public OfficialNoticeEntity(int noticeId, String memberId, String title, String cover, String content, String actionPath, long pushTime) {
        this.noticeId = noticeId;
        this.memberId = memberId;
        this.title = title;
        this.cover = cover;
        this.content = content;
        this.actionPath = actionPath;
        // A zero push time counts as not given, so the current time in seconds is used instead;
        // this keeps ordering by pushTime meaningful.
        this.pushTime = pushTime == 0 ? System.currentTimeMillis() / 1000 : pushTime;
    }

    public OfficialNoticeEntity(WebsiteNoticeResp resp) {
        noticeId = resp.id;
        // The owner comes from MemberInfoLiveData at construction time, not from the response.
        memberId = MemberInfoLiveData.getId();
        title = resp.title;
        cover = resp.cover;
        content = resp.content;
        actionPath = resp.actionPath;
        pushTime = resp.pushTime == 0 ? System.currentTimeMillis() / 1000 : resp.pushTime;
        isRead = false;
    }

    @Override
    public int getNoticeId() {
        return noticeId;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getContent() {
        return content;
    }

    @Override
    public long getPushTime() {
        return pushTime;
    }

    @Override
    public String getPushTimeFormat(Context context) {
        // pushTime is in seconds, so it is scaled to milliseconds before formatting; for example
        // 1000 becomes 1000000.
        return Utils.getTimeShowString(context, pushTime * 1000, false);
    }

    @Override
    public int getAvatar() {
        return 0;
    }

    @Override
    public String getCover() {
        return cover;
    }

    @Override
    public String getActionTips() {
        // The action tip shows the same text as the action path.
        return actionPath;
    }

    @Override
    public boolean hasAction() {
        return !TextUtils.isEmpty(actionPath);
    }

    @Override
    public String getActionPath() {
        return actionPath;
    }

    @Override
    public void clearTime() {
        // Sets the time to 0 after construction, so the zero-means-now rule in the constructors
        // does not apply here.
        pushTime = 0;
    }

    @Override
    public int getNoticeType() {
        return OFFICAL_TYPE;
    }

    @Override
    public String toString() {
        return "OfficialNoticeEntity{" +
                "id=" + id +
                ", noticeId=" + noticeId +
                ", memberId='" + memberId + '\'' +
                ", title='" + title + '\'' +
                ", cover='" + cover + '\'' +
                ", content='" + content + '\'' +
                ", actionPath='" + actionPath + '\'' +
                ", pushTime=" + pushTime +
                ", isRead=" + isRead +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        OfficialNoticeEntity that = (OfficialNoticeEntity) o;

        // Only the Room id is compared, so two unsaved entities (both id 0) are equal even if
        // their content differs.
        return id == that.id;
    }
}
