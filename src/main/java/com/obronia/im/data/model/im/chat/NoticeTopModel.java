/*
 * Represents a pinned chat message, built from JSON, from a TopMsg response or from an Android
 * parcel. The TopMsg constructor parses the string ids into numbers and always sets the pinned
 * status. writeToParcel, readFromParcel and the parcel constructor share one fixed field order,
 * and that order must stay identical in all three.
 */
package com.obronia.im.data.model.im.chat;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;
import com.obronia.repository.data.model.response.repository.mallwin.live.TopMsg;

public class NoticeTopModel implements Parcelable {

    /**
     * 会员编号
     */
    @JSONField(name = "memberId")
    public long memberId;
    /**
     * 用户昵称
     */
    @JSONField(name = "nickname")
    public String nickname;
    /**
     * 聊天内容
     */
    @JSONField(name = "content")
    public String content;
    /**
     * 置顶状态：1：置顶，0：取消置顶
     */
    @JSONField(name = "status")
    public int status;
    /**
     * 消息唯一标识
     */
    @JSONField(name = "uuid")
    public String uuid;
    /**
     * 设置置顶操作会员编号
     */
    @JSONField(name = "setMemberId")
    public int setMemberId;
    @JSONField(name = "roleId")
    public String roleId;
    @JSONField(name = "level")
    public int level;

    public NoticeTopModel() {
    }

    /**
     * memberId and setMemberId arrive as strings and are parsed, so a null or non-numeric value
     * throws NumberFormatException, and setMemberId must also fit in an int. status is set to 1,
     * the pinned value per the field's comment, regardless of the input.
     */
    public NoticeTopModel(TopMsg topMsg){
        memberId = Long.parseLong(topMsg.memberId);
        nickname = topMsg.nickname;
        content = topMsg.msg;
        uuid = topMsg.uuid;
        setMemberId =  Integer.parseInt(topMsg.setMemberId);
        roleId = topMsg.roleId;
        level = topMsg.level;
        status = 1;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is memberId, nickname, content, status, uuid, setMemberId, roleId, level;
        // both readers expect exactly this sequence.
        dest.writeLong(this.memberId);
        dest.writeString(this.nickname);
        dest.writeString(this.content);
        dest.writeInt(this.status);
        dest.writeString(this.uuid);
        dest.writeInt(this.setMemberId);
        dest.writeString(this.roleId);
        dest.writeInt(this.level);
    }

    /**
     * Refills an existing instance in place from a parcel, using the same field order as the
     * parcel constructor.
     */
    public void readFromParcel(Parcel source) {
        this.memberId = source.readLong();
        this.nickname = source.readString();
        this.content = source.readString();
        this.status = source.readInt();
        this.uuid = source.readString();
        this.setMemberId = source.readInt();
        this.roleId = source.readString();
        this.level = source.readInt();
    }

    protected NoticeTopModel(Parcel in) {
        this.memberId = in.readLong();
        this.nickname = in.readString();
        this.content = in.readString();
        this.status = in.readInt();
        this.uuid = in.readString();
        this.setMemberId = in.readInt();
        this.roleId = in.readString();
        this.level = in.readInt();
    }

    public static final Parcelable.Creator<NoticeTopModel> CREATOR = new Parcelable.Creator<NoticeTopModel>() {
        @Override
        public NoticeTopModel createFromParcel(Parcel source) {
            return new NoticeTopModel(source);
        }

        @Override
        public NoticeTopModel[] newArray(int size) {
            return new NoticeTopModel[size];
        }
    };
}
