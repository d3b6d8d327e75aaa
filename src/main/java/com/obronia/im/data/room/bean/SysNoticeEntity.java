/*
 * Room row for a system notice in the sys_notice table whose display text is a template filled
 * from a JSON payload. It is built from a system notice response for the current member, then read
 * through NoticeBase, where getContent renders the template without key colours. For community
 * notices, getShortDesc parses the same payload to build a one-line summary. That summary is the
 * actor's nickname followed by a phrase chosen by notice type, with the content category inserted
 * where the phrase has a slot. Unlike the official entity, equality is by noticeId and memberId.
 */
package com.obronia.im.data.room.bean;

import android.content.Context;
import android.text.TextUtils;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.obronia.im.R;
import com.obronia.im.data.model.im.community.CommunityInteractiveModel;
import com.obronia.im.util.Utils;
import com.obronia.repository.data.livedata.login.MemberInfoLiveData;
import com.obronia.repository.data.model.response.repository.mallwin.notice.SysNoticeResp;
import com.obronia.repository.util.TemplateUtils;

import java.util.Map;

/**
 * noticeId : int 通知id
 * memberId : string 用户id
 * noticeType : int 通知类型
 * title : string 通知标题
 * template : string 通知模板
 * actionPath : string 点击跳转路径
 * playload : string Json格式模板变量实体
 * pushTime : long 通知推送时间
 * isRead : boolean 是否已读
 */
@Entity(tableName = "sys_notice")
public class SysNoticeEntity implements NoticeBase {

    @PrimaryKey(autoGenerate = true)
    public int id;

    public int noticeId;
    public String memberId;
    /**
     * Server-side kind code such as 15 or 73 to 76. It is distinct from getNoticeType, which
     * always returns SYSTEM_TYPE.
     */
    public int noticeType;
    public String title;
    public String template;
    public String actionPath;
    /**
     * JSON object holding the template's variables; getShortDesc also reads it as a community
     * interaction model.
     */
    public String playload;
    public boolean isRead;
    public long pushTime;

    /**
     * For example, type 7 becomes ",7," and is not found, even though 73 to 76 contain a 7, while
     * type 74 becomes ",74," and is found.
     */
    public boolean isInteractiveType() {
        // Matches only whole entries of the comma-separated list.
        return ",15,73,74,75,76,".contains("," + noticeType + ",");
    }

    public SysNoticeEntity() {
    }

    public SysNoticeEntity(int noticeId, String memberId, int noticeType, String title, String template, String actionPath, String playload, boolean isRead, long pushTime) {
        this.noticeId = noticeId;
        this.memberId = memberId;
        this.noticeType = noticeType;
        this.title = title;
        this.template = template;
        this.actionPath = actionPath;
        this.playload = playload;
        this.isRead = isRead;
        this.pushTime = pushTime;
    }

    public SysNoticeEntity(SysNoticeResp resp) {
        title = resp.title;
        noticeId = resp.id;
        memberId = MemberInfoLiveData.getId();
        noticeType = resp.noticeType;
        template = resp.template;
        actionPath = resp.actionPath;
        playload = resp.payload;
        // Unlike the official entity, a zero push time is stored as is rather than replaced by the
        // current time.
        pushTime = resp.pushTime;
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

    /**
     * Example: noticeType 74 with category 1 and type 3 gets the video label, because type 3
     * overrides the article label. That label goes into the like-prefix format, which is appended
     * after the nickname. An unlisted noticeType leaves the format empty, so only the nickname is
     * returned.
     */
    public String getShortDesc(Context context) {
        CommunityInteractiveModel model;
        try {
            // Any parse failure, such as malformed JSON, yields an empty summary instead of an
            // exception.
            model = JSONObject.parseObject(playload, new TypeReference<CommunityInteractiveModel>() {
            });
        } catch (Exception e) {
            return "";
        }
        if (model == null) return "";
        String category = "";
        // Categories other than 1 and 2 leave the category empty.
        switch (model.category) {
            case 1:
                category = context.getString(R.string.community_article);
                break;
            case 2:
                category = context.getString(R.string.community_dynamic);
                break;
        }
        // Type 3 uses the video label whatever the category was.
        if (model.type == 3) {
            category = context.getString(R.string.community_video);
        }
        if (noticeType == 73) {
            // 点赞评论
            category = context.getString(R.string.community_txt_comment);
        }
        String format = "";
        // Types 2, 74 and 76 insert the category into their format string, while 73, 75 and 15 use
        // fixed text.
        switch (noticeType) {
            case 2:
                // 点赞动态
                format = String.format(context.getString(R.string.community_like_prefix), category);
                break;
            case 73:
                // 评论点赞
                format = context.getString(R.string.community_like_comment);
                break;
            case 74:
                // 点赞文章、视频
                format = String.format(context.getString(R.string.community_like_prefix), category);
                break;
            case 75:
                format = context.getString(R.string.community_reply_your_comment);
                break;
            case 76:
                format = String.format(context.getString(R.string.community_comment_prefix), category);
                break;
            case 15:
                format = context.getString(R.string.community_follow_you);
                break;
        }
        // The phrase follows the nickname with no separator, so any spacing has to come from the
        // string resources.
        return model.nickname + format;
    }

    @Override
    public String getContent() {
        return getTemplate();
    }

    @Override
    public long getPushTime() {
        return pushTime;
    }

    @Override
    public String getPushTimeFormat(Context context) {
        // pushTime is stored in seconds and scaled to milliseconds for the formatter.
        return Utils.getTimeShowString(context, pushTime * 1000, false);
    }

    @Override
    public int getAvatar() {
        return 0;
    }

    @Override
    public String getCover() {
        // System notices have no cover or action tip, so callers get null here and from
        // getActionTips.
        return null;
    }

    @Override
    public String getActionTips() {
        return null;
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
        pushTime = 0;
    }

    @Override
    public int getNoticeType() {
        return SYSTEM_TYPE;
    }

    public String getTemplate() {
        return getTemplate(null);
    }

    public String getTemplate(Map<String, String> keyColorMap) {
        // keyColorMap is passed straight to TemplateUtils along with the payload; the no-argument
        // overload passes null.
        return TemplateUtils.getTemplate(template, playload, keyColorMap);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SysNoticeEntity that = (SysNoticeEntity) o;

        // Two rows for the same server notice and member are equal even if their generated ids
        // differ. This side's memberId must be non-null for the call to work.
        return noticeId == that.noticeId && memberId.equals(that.memberId);
    }

    @Override
    public String toString() {
        return "SysNoticeEntity{" +
                "id=" + id +
                ", noticeId=" + noticeId +
                ", memberId='" + memberId + '\'' +
                ", noticeType=" + noticeType +
                ", title='" + title + '\'' +
                ", template='" + template + '\'' +
                ", actionPath='" + actionPath + '\'' +
                ", playload='" + playload + '\'' +
                ", isRead=" + isRead +
                ", pushTime=" + pushTime +
                '}';
    }
}
