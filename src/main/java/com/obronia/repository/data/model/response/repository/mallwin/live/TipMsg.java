/*
 * Bundles a TopMsg and a HorseMsg parsed from JSON into one Parcelable. Each nested object is
 * written with writeParcelable, which records its class so it can be rebuilt on read.
 */
package com.obronia.repository.data.model.response.repository.mallwin.live;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

public class TipMsg implements Parcelable {
    @JSONField(name = "topMsg")
    public TopMsg topMsg;
    @JSONField(name = "horseMsg")
    public HorseMsg horseMsg;

    public TipMsg() {
    }

    /**
     * Reads topMsg before horseMsg to match writeToParcel. A field that was null when written
     * comes back as null.
     */
    protected TipMsg(Parcel in) {
        topMsg = in.readParcelable(TopMsg.class.getClassLoader());
        horseMsg = in.readParcelable(HorseMsg.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.topMsg, flags);
        dest.writeParcelable(this.horseMsg, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TipMsg> CREATOR = new Creator<TipMsg>() {
        @Override
        public TipMsg createFromParcel(Parcel in) {
            return new TipMsg(in);
        }

        @Override
        public TipMsg[] newArray(int size) {
            return new TipMsg[size];
        }
    };
}
