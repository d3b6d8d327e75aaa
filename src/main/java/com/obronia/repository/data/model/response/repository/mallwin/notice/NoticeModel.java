/*
 * Describes a notice by id, type and action text; it is read from JSON and can travel in a Parcel.
 * The Parcel holds only noticeId, noticeType and noticeAction, in that order. noticeFrom is not
 * carried, so a copy rebuilt from a Parcel gets OTHER.
 */
package com.obronia.repository.data.model.response.repository.mallwin.notice;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;

public class NoticeModel implements Parcelable {

    /**
     * noticeId : 推送id
     * noticeType : 推送类型
     * noticeAction : 推送操作内容
     * noticeFrom : {@link NoticeFrom}
     */

    @JSONField(name = "noticeId")
    public String noticeId;
    @JSONField(name = "noticeType")
    public String noticeType;
    @JSONField(name = "noticeAction")
    public String noticeAction;
    /**
     * Defaults to OTHER whenever JSON or a constructor leaves it unset.
     */
    @JSONField(name = "noticeFrom")
    public NoticeFrom noticeFrom = NoticeFrom.OTHER;

    public NoticeModel() {
    }

    /**
     * Reads the three strings in the same order that writeToParcel writes them.
     */
    protected NoticeModel(Parcel in) {
        this.noticeId = in.readString();
        this.noticeType = in.readString();
        this.noticeAction = in.readString();
    }

    public NoticeModel(String noticeId, String noticeType, String noticeAction) {
        this.noticeId = noticeId;
        this.noticeType = noticeType;
        this.noticeAction = noticeAction;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.noticeId);
        dest.writeString(this.noticeType);
        dest.writeString(this.noticeAction);
    }

    public static final Creator<NoticeModel> CREATOR = new Creator<NoticeModel>() {
        @Override
        public NoticeModel createFromParcel(Parcel in) {
            return new NoticeModel(in);
        }

        @Override
        public NoticeModel[] newArray(int size) {
            return new NoticeModel[size];
        }
    };

    /**
     * True when noticeAction is null or "", whatever the other fields hold.
     */
    public boolean isEmpty() {
        return TextUtils.isEmpty(noticeAction);
    }
}
