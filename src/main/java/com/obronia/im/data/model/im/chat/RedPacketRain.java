/*
 * Carries a red-envelope rain event's sender details, envelope id and duration. It is parsed from
 * JSON and can be flattened into an Android Parcel and rebuilt from one.
 */
package com.obronia.im.data.model.im.chat;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

public class RedPacketRain implements Parcelable {
    @JSONField(name = "memberId")
    public long memberId;
    @JSONField(name = "nickname")
    public String nickname;
    @JSONField(name = "avatar")
    public String avatar;
    @JSONField(name = "redEnvelopeId")
    public long redEnvelopeId;
    @JSONField(name = "duration")
    public long duration;


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes memberId, nickname, avatar, redEnvelopeId and duration in that order. The parcel
     * constructor reads the same sequence, so adding a field means changing both places.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.memberId);
        dest.writeString(this.nickname);
        dest.writeString(this.avatar);
        dest.writeLong(this.redEnvelopeId);
        dest.writeLong(this.duration);
    }

    public RedPacketRain() {
    }

    protected RedPacketRain(Parcel in) {
        this.memberId = in.readLong();
        this.nickname = in.readString();
        this.avatar = in.readString();
        this.redEnvelopeId = in.readLong();
        this.duration = in.readLong();
    }

    /**
     * CREATOR is the static field Android looks up to rebuild instances from a parcel; it
     * delegates to the parcel constructor and allocates typed arrays.
     */
    public static final Creator<RedPacketRain> CREATOR = new Creator<RedPacketRain>() {
        @Override
        public RedPacketRain createFromParcel(Parcel source) {
            return new RedPacketRain(source);
        }

        @Override
        public RedPacketRain[] newArray(int size) {
            return new RedPacketRain[size];
        }
    };
}
