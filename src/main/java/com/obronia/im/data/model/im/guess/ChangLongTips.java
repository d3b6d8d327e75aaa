/*
 * Holds four strings, playName, betItem, comingTimes and url, bound from JSON keys of the same
 * names and sent through a Parcel. writeToParcel and the protected Parcel constructor use one
 * fixed field order, and CREATOR routes every unparcelling through that constructor.
 */
package com.obronia.im.data.model.im.guess;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

public class ChangLongTips implements Parcelable {
    @JSONField(name = "playName")
    public String playName;
    @JSONField(name = "betItem")
    public String betItem;
    @JSONField(name = "comingTimes")
    public String comingTimes;
    @JSONField(name = "url")
    public String url;

    public static final Parcelable.Creator<ChangLongTips> CREATOR = new Parcelable.Creator<ChangLongTips>() {
        @Override
        public ChangLongTips createFromParcel(Parcel source) {
            return new ChangLongTips(source);
        }

        @Override
        public ChangLongTips[] newArray(int size) {
            return new ChangLongTips[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here, playName, betItem, comingTimes, url, is the contract with the Parcel
        // constructor; adding a field means appending it at the same spot in both places.
        dest.writeString(this.playName);
        dest.writeString(this.betItem);
        dest.writeString(this.comingTimes);
        dest.writeString(this.url);
    }

    public ChangLongTips() {
    }

    protected ChangLongTips(Parcel in) {
        // Strings are read positionally, so a mismatch with writeToParcel would silently shift
        // each value into the wrong field rather than fail.
        this.playName = in.readString();
        this.betItem = in.readString();
        this.comingTimes = in.readString();
        this.url = in.readString();
    }
}
