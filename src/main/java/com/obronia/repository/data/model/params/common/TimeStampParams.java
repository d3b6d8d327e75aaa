/*
 * Request parameter holding a Unix timestamp in seconds, which can also be passed through an
 * Android Parcel.
 */
package com.obronia.repository.data.model.params.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

public class TimeStampParams implements Parcelable {
    @JSONField(name = "timestamp")
    public long timestamp;

    public TimeStampParams(){
        // The current time in milliseconds, divided by 1000, gives whole seconds.
        this.timestamp = System.currentTimeMillis()/1000;
    }
    public TimeStampParams(long timestamp){
        // Treats a value whose decimal string has exactly 13 characters as milliseconds:
        // 1700000000000 becomes 1700000000 by integer division, while a 10-digit value such as
        // 1700000000 is kept as it is.
        this.timestamp = String.valueOf(timestamp).length() == 13 ? timestamp/1000 : timestamp;
    }
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The single long written here is read back by the Parcel constructor below, so both must
        // stay in step.
        dest.writeLong(this.timestamp);
    }

    protected TimeStampParams(Parcel in){
        this.timestamp = in.readLong();
    }

    public static final Parcelable.Creator<TimeStampParams> CREATOR = new Parcelable.Creator<TimeStampParams>(){
        public TimeStampParams createFromParcel(Parcel in){
            return new TimeStampParams(in);
        }
        public TimeStampParams[] newArray(int size){
            return new TimeStampParams[size];
        }
    };
}
