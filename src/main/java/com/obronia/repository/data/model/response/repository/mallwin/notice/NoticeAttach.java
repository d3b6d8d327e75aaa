/*
 * Holds the attachment of a pushed notice, decoded from JSON and passed between Android components
 * inside a Parcel. writeToParcel, readFromParcel and the Parcel constructor all handle the same
 * nine fields in one fixed order: action, noticeType, anchorId, gameTitle, redName, blueName,
 * gameId, inviteId, gameName. A field that is added or moved must be changed in all three places,
 * or every later value is read from the wrong slot.
 */
package com.obronia.repository.data.model.response.repository.mallwin.notice;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

public class NoticeAttach implements Parcelable {


    /**
     * anchorId : 进房间的用户ID
     * noticeType : wanhui_broadcast / room_open
     * title : 直播开始 / 广播标题
     * gameId : yeyouId
     * inviteId: 参加的竞猜id
     *
     */

    @JSONField(name = "action")
    public String action;

    @JSONField(name = "noticeType")
    public String noticeType;

    @JSONField(name = "anchorId")
    public String anchorId;

    /**
     * Filled from the JSON key "title" even though the field is named gameTitle.
     */
    @JSONField(name = "title")
    public String gameTitle;

    @JSONField(name = "redname")
    public String redName;

    @JSONField(name = "bluename")
    public String blueName;

    @JSONField(name = "gameId")
    public int gameId;

    @JSONField(name = "inviteId")
    public int inviteId;

    @JSONField(name = "gameName")
    public String gameName;


    /**
     * Zero because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.action);
        dest.writeString(this.noticeType);
        dest.writeString(this.anchorId);
        dest.writeString(this.gameTitle);
        dest.writeString(this.redName);
        dest.writeString(this.blueName);
        dest.writeInt(this.gameId);
        dest.writeInt(this.inviteId);
        dest.writeString(this.gameName);
    }

    /**
     * Refills an existing instance instead of creating a new one, so it must read in the same
     * order that writeToParcel writes.
     */
    public void readFromParcel(Parcel source) {
        this.action = source.readString();
        this.noticeType = source.readString();
        this.anchorId = source.readString();
        this.gameTitle = source.readString();
        this.redName = source.readString();
        this.blueName = source.readString();
        this.gameId = source.readInt();
        this.inviteId = source.readInt();
        this.gameName = source.readString();
    }

    public NoticeAttach() {
    }

    /**
     * Called by CREATOR when Android rebuilds an object from a Parcel.
     */
    protected NoticeAttach(Parcel in) {
        this.action = in.readString();
        this.noticeType = in.readString();
        this.anchorId = in.readString();
        this.gameTitle = in.readString();
        this.redName = in.readString();
        this.blueName = in.readString();
        this.gameId = in.readInt();
        this.inviteId = in.readInt();
        this.gameName = in.readString();
    }

    /**
     * Parcelable requires this so the framework can rebuild single instances and arrays of this
     * type.
     */
    public static final Creator<NoticeAttach> CREATOR = new Creator<NoticeAttach>() {
        @Override
        public NoticeAttach createFromParcel(Parcel source) {
            return new NoticeAttach(source);
        }

        @Override
        public NoticeAttach[] newArray(int size) {
            return new NoticeAttach[size];
        }
    };
}
