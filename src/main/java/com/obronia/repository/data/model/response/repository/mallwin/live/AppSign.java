/*
 * Holds a sign string, a ts long and a uid string, parsed from JSON and made Parcelable.
 */
package com.obronia.repository.data.model.response.repository.mallwin.live;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

public class AppSign implements Parcelable {

    @JSONField(name = "sign")
    public String sign;
    @JSONField(name = "ts")
    public long ts;
    @JSONField(name = "uid")
    public String uid;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.sign);
        dest.writeLong(this.ts);
        dest.writeString(this.uid);
    }

    /**
     * Refills an existing instance from a Parcel instead of creating a new one through CREATOR.
     */
    public void readFromParcel(Parcel source) {
        this.sign = source.readString();
        this.ts = source.readLong();
        this.uid = source.readString();
    }

    public AppSign() {
    }

    protected AppSign(Parcel in) {
        this.sign = in.readString();
        this.ts = in.readLong();
        this.uid = in.readString();
    }

    public static final Parcelable.Creator<AppSign> CREATOR = new Parcelable.Creator<AppSign>() {
        @Override
        public AppSign createFromParcel(Parcel source) {
            return new AppSign(source);
        }

        @Override
        public AppSign[] newArray(int size) {
            return new AppSign[size];
        }
    };
}
