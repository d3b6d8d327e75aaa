/*
 * Holds the gift that locks a room or a person, read from JSON and passed between components as a
 * Parcelable. Equality and hashing look only at id and count, so LockInfo, which compares its gift
 * through equals, treats two gifts with the same id and count as equal even when their lock type
 * or expiry differ. writeToParcel and the Parcel constructor handle the five fields in one shared
 * order.
 */
package com.obronia.repository.data.model.response.repository.mallwin.live;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

public class LockGift implements Parcelable {
    /**
     * lockType : int 锁类型:0 没锁，1：聊天室的锁，2：个人的锁
     * expiredSpanTime : 秒数（3600、86400）
     * expiredSpanTimeType : int  永久 是-1
     * id : string（礼物guid）
     * count : string 礼物数量
     */
    public static final Creator<LockGift> CREATOR = new Creator<LockGift>() {
        @Override
        public LockGift createFromParcel(Parcel source) {
            return new LockGift(source);
        }
        @Override
        public LockGift[] newArray(int size) {
            return new LockGift[size];
        }
    };
    @JSONField(name = "id")
    public String id;
    @JSONField(name = "count")
    public String count;
    @JSONField(name = "expiredSpanTime")
    public long expiredSpanTime;
    @JSONField(name = "lockType")
    public int lockType;
    @JSONField(name = "expiredSpanTimeType")
    public int expiredSpanTimeType;
    /**
     * expiredSpanTime, lockType and expiredSpanTimeType are ignored; null id or count equals only
     * another null.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        LockGift lockGift = (LockGift) o;
        if (id != null ? !id.equals(lockGift.id) : lockGift.id != null) return false;
        return count != null ? count.equals(lockGift.count) : lockGift.count == null;
    }
    @Override
    public int hashCode() {
        // Kept in step with equals: a null id counts as 0, so a gift with null id and null count
        // hashes to 0.
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (count != null ? count.hashCode() : 0);
        return result;
    }
    
    public LockGift() {
    }
    @Override
    public int describeContents() {
        return 0;
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written as id, count, expiredSpanTime, lockType, expiredSpanTimeType; the Parcel
        // constructor reads in this order and must change with it.
        dest.writeString(id);
        dest.writeString(count);
        dest.writeLong(expiredSpanTime);
        dest.writeInt(lockType);
        dest.writeInt(expiredSpanTimeType);
    }
    protected LockGift(Parcel in) {
        this.id = in.readString();
        this.count = in.readString();
        this.expiredSpanTime = in.readLong();
        this.lockType = in.readInt();
        this.expiredSpanTimeType = in.readInt();
    }
}
