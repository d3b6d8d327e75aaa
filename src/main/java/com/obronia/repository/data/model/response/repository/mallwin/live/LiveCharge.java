/*
 * Charging limits for starting a stream, bound from JSON by fastjson and parcelable: a minimum and
 * a maximum balance plus two flags. Both booleans travel as single bytes in the order minAmount,
 * maxAmount, allow, pwd, and the Parcel constructor reads them back in the same sequence.
 */
package com.obronia.repository.data.model.response.repository.mallwin.live;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

public class LiveCharge implements Parcelable {

    @JSONField(name = "minAmount")
    public long minAmount;//最小开播余额 元
    @JSONField(name = "maxAmount")
    public long maxAmount;//最大开播余额 元
    @JSONField(name = "allow")
    public boolean allow;//是否允许收费
    @JSONField(name = "pwd")
    public boolean pwd;//是否隐藏

    public LiveCharge() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.minAmount);
        dest.writeLong(this.maxAmount);
        dest.writeByte(this.allow ? (byte) 1 : (byte) 0);
        dest.writeByte(this.pwd ? (byte) 1 : (byte) 0);
    }

    protected LiveCharge(Parcel in) {
        this.minAmount = in.readLong();
        this.maxAmount = in.readLong();
        // Any non-zero byte reads as true.
        this.allow = in.readByte() != 0;
        this.pwd = in.readByte() != 0;
    }

    public static final Parcelable.Creator<LiveCharge> CREATOR = new Parcelable.Creator<LiveCharge>() {
        @Override
        public LiveCharge createFromParcel(Parcel source) {
            return new LiveCharge(source);
        }

        @Override
        public LiveCharge[] newArray(int size) {
            return new LiveCharge[size];
        }
    };
}
