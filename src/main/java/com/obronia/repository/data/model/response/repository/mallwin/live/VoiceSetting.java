/*
 * Holds four voice-joining switches from JSON and passes them through a Parcel, storing each
 * boolean as one byte of 1 or 0.
 */
package com.obronia.repository.data.model.response.repository.mallwin.live;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

public class VoiceSetting implements Parcelable {
    @JSONField(name = "isJoinByReward")
    public boolean isJoinByReward;//是否打赏上麦
    @JSONField(name = "isJoinByFans")
    public boolean isJoinByFans;//是否粉丝上麦
    @JSONField(name = "isJoin")
    public boolean isJoin;//主播配置是否上麦
    @JSONField(name = "masterSwitch")
    public boolean masterSwitch;//平台开关是否上麦

    public VoiceSetting() {
    }

    /**
     * Reads isJoin, isJoinByFans, isJoinByReward and masterSwitch in the order writeToParcel
     * writes them, which differs from the field declaration order. Any nonzero byte reads as true.
     */
    protected VoiceSetting(Parcel in) {
        isJoin = in.readByte() != 0;
        isJoinByFans = in.readByte() != 0;
        isJoinByReward = in.readByte() != 0;
        masterSwitch = in.readByte() != 0;
    }

    public static final Creator<VoiceSetting> CREATOR = new Creator<VoiceSetting>() {
        @Override
        public VoiceSetting createFromParcel(Parcel in) {
            return new VoiceSetting(in);
        }

        @Override
        public VoiceSetting[] newArray(int size) {
            return new VoiceSetting[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these lines, not the field order, defines the parcel layout. Reordering
        // them without changing the constructor swaps the switches.
        dest.writeByte((byte) (isJoin ? 1 : 0));
        dest.writeByte((byte) (isJoinByFans ? 1 : 0));
        dest.writeByte((byte) (isJoinByReward ? 1 : 0));
        dest.writeByte((byte) (masterSwitch ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
