/*
 * Carries a room's top message, scrolling banner message and system message text from JSON, and
 * moves them between components as a Parcelable.
 */
package com.obronia.repository.data.model.response.repository.mallwin.live;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

public class RoomMessageDetails implements Parcelable {

    /**
     * 顶部消息
     */
    @JSONField(name = "topMsg")
    public TopMsg topMsg;
    /**
     * 顶部轮播跑马灯
     */
    @JSONField(name = "horseMsg")
    public HorseMsg horseMsg;

    @JSONField(name = "systemMsg")
    public String systemMsg;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Nested messages go through writeParcelable, which stores each object's class and lets a
        // null come back as null; the readers take the three fields in this order.
        dest.writeParcelable(this.topMsg, flags);
        dest.writeParcelable(this.horseMsg, flags);
        dest.writeString(this.systemMsg);
    }

    /**
     * Refills an existing instance with the same reads as the Parcel constructor, so the two must
     * stay in step with writeToParcel.
     */
    public void readFromParcel(Parcel source) {
        this.topMsg = source.readParcelable(TopMsg.class.getClassLoader());
        this.horseMsg = source.readParcelable(HorseMsg.class.getClassLoader());
        this.systemMsg = source.readString();
    }

    public RoomMessageDetails() {
    }

    protected RoomMessageDetails(Parcel in) {
        this.topMsg = in.readParcelable(TopMsg.class.getClassLoader());
        this.horseMsg = in.readParcelable(HorseMsg.class.getClassLoader());
        this.systemMsg = in.readString();
    }

    public static final Parcelable.Creator<RoomMessageDetails> CREATOR = new Parcelable.Creator<RoomMessageDetails>() {
        @Override
        public RoomMessageDetails createFromParcel(Parcel source) {
            return new RoomMessageDetails(source);
        }

        @Override
        public RoomMessageDetails[] newArray(int size) {
            return new RoomMessageDetails[size];
        }
    };
}
