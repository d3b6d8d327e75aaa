/*
 * Pairs a member id with an amount that stays a string as received, bound by fastjson and
 * parcelable with memberId always written before amount.
 */
package com.obronia.repository.data.model.response.repository.mallwin.live;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

public class LinkDetail implements Parcelable {

    @JSONField(name = "memberId")
    public long memberId;
    @JSONField(name = "amount")
    public String amount;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.memberId);
        dest.writeString(this.amount);
    }

    /**
     * Refills an existing instance in the same order that writeToParcel uses, mirroring the Parcel
     * constructor; all three must change together.
     */
    public void readFromParcel(Parcel source) {
        this.memberId = source.readLong();
        this.amount = source.readString();
    }

    public LinkDetail() {
    }

    protected LinkDetail(Parcel in) {
        this.memberId = in.readLong();
        this.amount = in.readString();
    }

    public static final Parcelable.Creator<LinkDetail> CREATOR = new Parcelable.Creator<LinkDetail>() {
        @Override
        public LinkDetail createFromParcel(Parcel source) {
            return new LinkDetail(source);
        }

        @Override
        public LinkDetail[] newArray(int size) {
            return new LinkDetail[size];
        }
    };
}
