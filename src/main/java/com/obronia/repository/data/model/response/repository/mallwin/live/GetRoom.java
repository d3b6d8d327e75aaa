/*
 * Bundles a live room response (an error string, IM settings, room, stream and schedule objects, a
 * status code and a tip message), parsed from JSON and made Parcelable so it can be handed between
 * Android components. getRoomState turns the raw status into a RoomState. The write method, the
 * Parcel constructor and readFromParcel must all use the same field order.
 */
package com.obronia.repository.data.model.response.repository.mallwin.live;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;
import com.obronia.repository.data.model.response.common.RoomState;

/**
 * 直播间房间信息
 */
public class GetRoom implements Parcelable {

    @JSONField(name = "error")
    public String error;
    @JSONField(name = "im")
    public ImConfig im;
    @JSONField(name = "room")
    public RoomInfoV2 room;
    @JSONField(name = "stream")
    public RoomStream stream;
    @JSONField(name = "schedule")
    public Schedule schedule;
    @JSONField(name = "status")
    public int status;
    @JSONField(name = "tipMsg")
    public String tipMsg;

    /**
     * Delegates the int-to-state mapping to RoomState.get and caches nothing, so the result always
     * follows the current status field.
     */
    public RoomState getRoomState() {
        return RoomState.get(status);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.error);
        // writeParcelable records each object's class name before its data, and readParcelable
        // reads it back with the given class loader; a null field round-trips as null.
        dest.writeParcelable(this.im, flags);
        dest.writeParcelable(this.room, flags);
        dest.writeParcelable(this.stream, flags);
        dest.writeParcelable(this.schedule, flags);
        dest.writeInt(this.status);
        dest.writeString(this.tipMsg);
    }

    /**
     * Refills an existing instance; its reads mirror the constructor below step for step.
     */
    public void readFromParcel(Parcel source) {
        this.error = source.readString();
        this.im = source.readParcelable(ImConfig.class.getClassLoader());
        this.room = source.readParcelable(RoomInfoV2.class.getClassLoader());
        this.stream = source.readParcelable(RoomStream.class.getClassLoader());
        this.schedule = source.readParcelable(Schedule.class.getClassLoader());
        this.status = source.readInt();
        this.tipMsg = source.readString();
    }

    public GetRoom() {
    }

    protected GetRoom(Parcel in) {
        this.error = in.readString();
        this.im = in.readParcelable(ImConfig.class.getClassLoader());
        this.room = in.readParcelable(RoomInfoV2.class.getClassLoader());
        this.stream = in.readParcelable(RoomStream.class.getClassLoader());
        this.schedule = in.readParcelable(Schedule.class.getClassLoader());
        this.status = in.readInt();
        this.tipMsg = in.readString();
    }

    public static final Parcelable.Creator<GetRoom> CREATOR = new Parcelable.Creator<GetRoom>() {
        @Override
        public GetRoom createFromParcel(Parcel source) {
            return new GetRoom(source);
        }

        @Override
        public GetRoom[] newArray(int size) {
            return new GetRoom[size];
        }
    };
}
