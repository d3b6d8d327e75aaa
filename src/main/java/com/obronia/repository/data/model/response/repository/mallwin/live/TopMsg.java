/*
 * Holds one message with its sender details from JSON and copies it through a Parcel. The copy
 * goes either into a new instance via CREATOR or into an existing one via readFromParcel.
 */
package com.obronia.repository.data.model.response.repository.mallwin.live;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

public class TopMsg implements Parcelable {
    @JSONField(name = "uuid")
    public String uuid;
    @JSONField(name = "msg")
    public String msg;
    @JSONField(name = "memberId")
    public String memberId;
    @JSONField(name = "nickname")
    public String nickname;
    @JSONField(name = "setMemberId")
    public String setMemberId;
    @JSONField(name = "roleId")
    public String roleId;
    /**
     * Read as an int, so a JSON response without this key leaves it at 0.
     */
    @JSONField(name = "level")
    public int level;

    public TopMsg() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes six strings and then the int level. The constructor and readFromParcel both read in
     * this order, so adding a field means changing all three places together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.uuid);
        dest.writeString(this.msg);
        dest.writeString(this.memberId);
        dest.writeString(this.nickname);
        dest.writeString(this.setMemberId);
        dest.writeString(this.roleId);
        dest.writeInt(this.level);
    }

    /**
     * Overwrites every field of this instance from the parcel, so the object can be reused without
     * allocating a new one. Its read order must stay identical to writeToParcel.
     */
    public void readFromParcel(Parcel source) {
        this.uuid = source.readString();
        this.msg = source.readString();
        this.memberId = source.readString();
        this.nickname = source.readString();
        this.setMemberId = source.readString();
        this.roleId = source.readString();
        this.level = source.readInt();
    }

    protected TopMsg(Parcel in) {
        this.uuid = in.readString();
        this.msg = in.readString();
        this.memberId = in.readString();
        this.nickname = in.readString();
        this.setMemberId = in.readString();
        this.roleId = in.readString();
        this.level = in.readInt();
    }

    public static final Creator<TopMsg> CREATOR = new Creator<TopMsg>() {
        @Override
        public TopMsg createFromParcel(Parcel source) {
            return new TopMsg(source);
        }

        @Override
        public TopMsg[] newArray(int size) {
            return new TopMsg[size];
        }
    };
}
