/*
 * Pairs a live-type string with its map of URLs, read from JSON and passed between Android
 * components as a Parcelable. Equality and hash code use only liveType, so two instances with
 * different URL maps compare equal and collide as set members or map keys.
 */
package com.obronia.repository.data.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

public class LiveType implements Parcelable {

    @JSONField(name = "liveType")
    public String  liveType;
    @JSONField(name = "liveUrl")
    public LiveUrl liveUrl;


    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        LiveType type = (LiveType) obj;

        return liveType != null ? liveType.equals(type.liveType) : type.liveType == null;
    }

    @Override
    public int hashCode() {
        return liveType != null ? liveType.hashCode() : 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.liveType);
        // LiveUrl is a HashMap, so it goes through Java serialization; the Parcel constructor must
        // read the two values in this same order.
        dest.writeSerializable(this.liveUrl);
    }

    public LiveType() {
    }

    protected LiveType(Parcel in) {
        this.liveType = in.readString();
        this.liveUrl = (LiveUrl) in.readSerializable();
    }

    public static final Creator<LiveType> CREATOR = new Creator<LiveType>() {
        @Override
        public LiveType createFromParcel(Parcel source) {
            return new LiveType(source);
        }

        @Override
        public LiveType[] newArray(int size) {
            return new LiveType[size];
        }
    };
}
