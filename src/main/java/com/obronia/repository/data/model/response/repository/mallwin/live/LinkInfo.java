/*
 * Session data for a link connection (chat room id, member profile, an address list, a polling
 * interval and a list of LinkDetail entries), bound by fastjson and parcelable. writeToParcel and
 * the Parcel constructor walk the fields in the same order, and nested details go through
 * LinkDetail.CREATOR.
 */
package com.obronia.repository.data.model.response.repository.mallwin.live;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class LinkInfo implements Parcelable {

    @JSONField(name = "addr")
    public List<String> addr;
    @JSONField(name = "yxChatroomId")
    public String yxChatroomId;//网易IM群Id
    @JSONField(name = "memberId")
    public String memberId;//用户id
    @JSONField(name = "nickname")
    public String nickname;//用户昵称
    @JSONField(name = "avatar")
    public String avatar;//用户头像
    @JSONField(name = "interval")
    public int interval;//3 间隔时间拉去麦麦位信息，
    @JSONField(name = "detail")
    public List<LinkDetail> detail;
    @JSONField(name = "isInitiate")
    public boolean isInitiate;
    /**
     * JSON key "_switch" maps to this int; the meaning of its values is not set here.
     */
    @JSONField(name = "_switch")
    public int _switch;
    @JSONField(name = "interactiveId")
    public int interactiveId;

    public LinkInfo() {
    }


    /**
     * Reads in exactly the order that writeToParcel writes; a null list written by writeStringList
     * or writeTypedList comes back as null, not as an empty list.
     */
    protected LinkInfo(Parcel in) {
        this.addr = in.createStringArrayList();
        this.yxChatroomId = in.readString();
        this.memberId = in.readString();
        this.nickname = in.readString();
        this.avatar = in.readString();
        this.interval = in.readInt();
        this.detail = in.createTypedArrayList(LinkDetail.CREATOR);
        // The boolean travels as one byte, and any non-zero value reads as true.
        this.isInitiate = in.readByte() != 0;
        this._switch = in.readInt();
        interactiveId = in.readInt();
    }

    public static final Parcelable.Creator<LinkInfo> CREATOR = new Parcelable.Creator<LinkInfo>() {
        @Override
        public LinkInfo createFromParcel(Parcel in) {
            return new LinkInfo(in);
        }

        @Override
        public LinkInfo[] newArray(int size) {
            return new LinkInfo[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(this.addr);
        dest.writeString(this.yxChatroomId);
        dest.writeString(this.memberId);
        dest.writeString(this.nickname);
        dest.writeString(this.avatar);
        dest.writeInt(this.interval);
        dest.writeTypedList(this.detail);
        dest.writeByte(this.isInitiate ? (byte) 1 : (byte) 0);
        dest.writeInt(this._switch);
        dest.writeInt(this.interactiveId);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
