/*
 * Extends CommonTips with a member id and a status for a ban response, and carries both through
 * Android parcels.
 */
package com.obronia.im.data.model.im.chat;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;
import com.obronia.repository.data.model.response.common.CommonTips;

/**
 * 封号/禁播 返回的数据
 */
public class MemberStatus extends CommonTips{

    @JSONField(name = "memberId")
    public String memberId;
    @JSONField(name = "status")
    public long status;

    /**
     * Status 0 counts as abnormal; every other value counts as normal.
     */
    public boolean isAbnormal(){
        return status == 0;
    }


    public MemberStatus() {
    }

    /**
     * Reads the parent's fields first, then memberId and status, in the same order writeToParcel
     * writes them. Changing one side without the other misreads the parcel.
     */
    protected MemberStatus(Parcel in) {
        super(in);
        this.memberId = in.readString();
        this.status = in.readLong();
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parent data must be written before this class's fields to match the reading constructor.
        super.writeToParcel(dest, flags);
        dest.writeString(this.memberId);
        dest.writeLong(this.status);
    }

    public static final Parcelable.Creator<MemberStatus> CREATOR = new Parcelable.Creator<MemberStatus>() {
        @Override
        public MemberStatus createFromParcel(Parcel source) {
            return new MemberStatus(source);
        }

        @Override
        public MemberStatus[] newArray(int size) {
            return new MemberStatus[size];
        }
    };
}
