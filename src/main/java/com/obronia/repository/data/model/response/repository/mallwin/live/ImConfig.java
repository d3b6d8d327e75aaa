/*
 * Carries the chat connection settings of a live room (an appKey, yxChatroomId, accid and token
 * values, a list of addr strings, the anchor's accid and id, and a system message), bound from
 * JSON and made Parcelable so GetRoom can embed it. The Parcel constructor and readFromParcel both
 * rebuild the fields, and both must follow the order of writeToParcel.
 */
package com.obronia.repository.data.model.response.repository.mallwin.live;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class ImConfig implements Parcelable {
    @JSONField(name = "appKey")
    public String appKey;
    @JSONField(name = "yxChatroomId")
    public String yxChatroomId;
    @JSONField(name = "accid")
    public String accid;
    @JSONField(name = "token")
    public String token;
    @JSONField(name = "addr")
    public List<String> addr;
    @JSONField(name = "anchorAccid")
    public String anchorAccid;
    @JSONField(name = "anchorId")
    public String anchorId;
    @JSONField(name = "systemMsg")
    public String systemMsg;

    /**
     * Used by readParcelable in GetRoom, and by Android whenever an ImConfig is restored from a
     * Parcel.
     */
    public static final Parcelable.Creator<ImConfig> CREATOR = new Parcelable.Creator<ImConfig>() {
        @Override
        public ImConfig createFromParcel(Parcel source) {
            return new ImConfig(source);
        }

        @Override
        public ImConfig[] newArray(int size) {
            return new ImConfig[size];
        }
    };


    public ImConfig() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.appKey);
        dest.writeString(this.yxChatroomId);
        dest.writeString(this.accid);
        dest.writeString(this.token);
        // writeStringList writes -1 for a null list, and createStringArrayList turns that back
        // into null, so a missing addr stays null rather than becoming empty.
        dest.writeStringList(this.addr);
        dest.writeString(this.anchorAccid);
        dest.writeString(this.anchorId);
        dest.writeString(this.systemMsg);
    }

    /**
     * Refills an existing instance in the same order as the constructor below.
     */
    public void readFromParcel(Parcel source) {
        this.appKey = source.readString();
        this.yxChatroomId = source.readString();
        this.accid = source.readString();
        this.token = source.readString();
        this.addr = source.createStringArrayList();
        this.anchorAccid = source.readString();
        this.anchorId = source.readString();
        this.systemMsg = source.readString();
    }

    protected ImConfig(Parcel in) {
        this.appKey = in.readString();
        this.yxChatroomId = in.readString();
        this.accid = in.readString();
        this.token = in.readString();
        this.addr = in.createStringArrayList();
        this.anchorAccid = in.readString();
        this.anchorId = in.readString();
        this.systemMsg = in.readString();
    }
}
