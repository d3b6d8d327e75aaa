/*
 * A notice with an id, content text and two long values, topTime and expTime, parsed from JSON and
 * made Parcelable.
 */
package com.obronia.repository.data.model.response.repository.mallwin.live;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

public class HorseMsg implements Parcelable {
    @JSONField(name = "noticeId")
    public String noticeId;
    @JSONField(name = "content")
    public String content;
    @JSONField(name = "topTime")
    public long topTime;
    @JSONField(name = "expTime")
    public long expTime;

    public HorseMsg() {
    }

    /**
     * Reads noticeId, content, topTime and expTime in the order writeToParcel writes them.
     * Reordering either side without the other shifts every later field.
     */
    protected HorseMsg(Parcel in) {
        this.noticeId = in.readString();
        this.content = in.readString();
        this.topTime = in.readLong();
        this.expTime = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.noticeId);
        dest.writeString(this.content);
        dest.writeLong(this.topTime);
        dest.writeLong(this.expTime);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this CREATOR to rebuild instances through the protected Parcel constructor.
     */
    public static final Creator<HorseMsg> CREATOR = new Creator<HorseMsg>() {
        @Override
        public HorseMsg createFromParcel(Parcel in) {
            return new HorseMsg(in);
        }

        @Override
        public HorseMsg[] newArray(int size) {
            return new HorseMsg[size];
        }
    };
}
