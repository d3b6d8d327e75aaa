/*
 * Holds a member's lock state for a gift: member id, a boolean status, gift id, an int lockType
 * and a gift count kept as a string. It is bound from JSON and also passed as a Parcelable;
 * isLocking simply returns status. writeToParcel and the protected Parcel constructor share one
 * field order, which differs from the order the fields are declared in.
 */
package com.obronia.im.data.model.im.live;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 点此解锁
 */
public class LockStatus implements Parcelable {

    @JSONField(name = "memberId")
    public String memberId;

    /**
     * 状态（是否锁定）
     */
    @JSONField(name = "status")
    public boolean status;

    /**
     * 礼物Id
     */
    @JSONField(name = "giftId")
    public String giftId;

    /**
     * 1：解锁+1；1+1
     * 2：解锁+3；2+1
     * 3：点灯+3；3+1
     * 4：点灯+5；4+1
     */
    @JSONField(name = "lockType")
    public int lockType;

    /**
     * 礼物数量 count
     */
    @JSONField(name = "giftCount")
    public String giftCount;

    /**
     * 是否锁定
     */
    public boolean isLocking(){
        return status;
    }

    public LockStatus() {

    }

    protected LockStatus(Parcel in) {
        memberId = in.readString();
        // Parcel has no boolean slot here, so status travels as a byte: writeToParcel stores 1 or
        // 0 and any non-zero byte reads back as true.
        status = in.readByte() != 0;
        giftId = in.readString();
        // giftCount comes before lockType here, matching writeToParcel rather than the declaration
        // order; the int and the string must stay in this sequence on both sides.
        giftCount = in.readString();
        lockType = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(memberId);
        dest.writeByte((byte) (status ? 1 : 0));
        dest.writeString(giftId);
        dest.writeString(giftCount);
        dest.writeInt(lockType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The Android framework calls this CREATOR to rebuild instances, and it always goes through
     * the protected Parcel constructor.
     */
    public static final Creator<LockStatus> CREATOR = new Creator<LockStatus>() {
        @Override
        public LockStatus createFromParcel(Parcel in) {
            return new LockStatus(in);
        }

        @Override
        public LockStatus[] newArray(int size) {
            return new LockStatus[size];
        }
    };
}
