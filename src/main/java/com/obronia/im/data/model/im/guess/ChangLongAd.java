package com.obronia.im.data.model.im.guess;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Advert entry held in ChangLongData.ad; it carries no fields of its own, so nothing is written to
 * or read from the parcel.
 */
public class ChangLongAd implements Parcelable {

    /**
     * Parcelable requires this CREATOR; without it the object cannot be read back from a parcel.
     */
    public static final Parcelable.Creator<ChangLongAd> CREATOR = new Parcelable.Creator<ChangLongAd>() {
        @Override
        public ChangLongAd createFromParcel(Parcel source) {
            return new ChangLongAd(source);
        }

        @Override
        public ChangLongAd[] newArray(int size) {
            return new ChangLongAd[size];
        }
    };

    public ChangLongAd() {
    }

    protected ChangLongAd(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A new field must be written here and read in the Parcel constructor, in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
