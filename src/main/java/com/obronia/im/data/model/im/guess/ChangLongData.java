/*
 * Carries two lists, cl of ChangLongTips and ad of ChangLongAd, filled from JSON keys of the same
 * names and passed between Android components as a Parcelable. CREATOR rebuilds an instance
 * through the protected Parcel constructor, which must read the lists in the exact order
 * writeToParcel wrote them.
 */
package com.obronia.im.data.model.im.guess;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class ChangLongData implements Parcelable {
    @JSONField(name = "cl")
    public List<ChangLongTips> cl;
    @JSONField(name = "ad")
    public List<ChangLongAd> ad;

    public static final Parcelable.Creator<ChangLongData> CREATOR = new Parcelable.Creator<ChangLongData>() {
        @Override
        public ChangLongData createFromParcel(Parcel source) {
            return new ChangLongData(source);
        }

        @Override
        public ChangLongData[] newArray(int size) {
            return new ChangLongData[size];
        }
    };

    public ChangLongData() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // ad is written before cl, and the Parcel constructor reads ad first too; swapping only
        // one side would feed each list's bytes to the other list's CREATOR.
        dest.writeTypedList(this.ad);
        dest.writeTypedList(this.cl);
    }

    protected ChangLongData(Parcel in) {
        // A list written as null comes back null rather than empty, because createTypedArrayList
        // reads the -1 length that writeTypedList stores for null.
        this.ad = in.createTypedArrayList(ChangLongAd.CREATOR);
        this.cl = in.createTypedArrayList(ChangLongTips.CREATOR);
    }
}
