/*
 * Holds an anchor ID, an integer type and a message, with fastjson key names, and lets Android
 * pass the object between components as a Parcel. CREATOR rebuilds instances through the protected
 * Parcel constructor, which must read fields in the same order that writeToParcel writes them.
 */
package com.obronia.repository.data.model.params.repository.mallwin.notice;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

public class ApplyJoinAnchorRoom implements Parcelable{
    @JSONField(name = "anchorId")
    public String anchorId;
    @JSONField(name = "type")
    public int type;
    @JSONField(name = "msg")
    public String msg;


    public static final Creator<ApplyJoinAnchorRoom> CREATOR = new Creator<ApplyJoinAnchorRoom>() {
        @Override
        public ApplyJoinAnchorRoom createFromParcel(Parcel in) {
            return new ApplyJoinAnchorRoom(in);
        }

        @Override
        public ApplyJoinAnchorRoom[] newArray(int size) {
            return new ApplyJoinAnchorRoom[size];
        }
    };

    public ApplyJoinAnchorRoom() {

    }

    /**
     * Reads anchorId, type and msg in exactly the order writeToParcel writes them. Reordering
     * either side shifts values into the wrong fields.
     */
    protected ApplyJoinAnchorRoom(Parcel in) {
        anchorId = in.readString();
        type = in.readInt();
        msg = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(anchorId);
        dest.writeInt(type);
        dest.writeString(msg);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
