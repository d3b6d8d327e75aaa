/*
 * Holds a reward outcome with the giver, the receiver, the amount, the order number and a display
 * flag. It is readable from JSON and writable to an Android Parcel. The parcel order differs from
 * the declared field order, because showOnPc is written last.
 */
package com.obronia.im.data.model.im.chat;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

public class RewardResult implements Parcelable {

    /**
     * 是否展示到房间
     */
    @JSONField(name = "showOnPc")
    public String showOnPc;
    @JSONField(name = "fromMemberId")
    public String fromMemberId;
    @JSONField(name = "fromMemberNickname")
    public String fromMemberNickname;

    @JSONField(name = "toMemberId")
    public String toMemberId;
    @JSONField(name = "toMemberNickname")
    public String toMemberNickname;
    @JSONField(name = "amount")
    public String amount;
    @JSONField(name = "orderNo")
    public String orderNo;

    /**
     * True only when showOnPc is exactly "1"; null, "0" or any other text gives false. Both JSON
     * flags are off, so this derived value is neither written nor read as a JSON property.
     */
    @JSONField(deserialize = false, serialize = false)
    public boolean isShow(){
        return "1".equals(showOnPc);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the six strings and then showOnPc. The parcel constructor reads in this same order,
     * so reordering either side misaligns every field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.fromMemberId);
        dest.writeString(this.fromMemberNickname);
        dest.writeString(this.toMemberId);
        dest.writeString(this.toMemberNickname);
        dest.writeString(this.amount);
        dest.writeString(this.orderNo);
        dest.writeString(this.showOnPc);
    }

    public RewardResult() {
    }

    /**
     * Reads the seven strings in write order.
     */
    protected RewardResult(Parcel in) {
        this.fromMemberId = in.readString();
        this.fromMemberNickname = in.readString();
        this.toMemberId = in.readString();
        this.toMemberNickname = in.readString();
        this.amount = in.readString();
        this.orderNo = in.readString();
        this.showOnPc = in.readString();
    }

    public static final Creator<RewardResult> CREATOR = new Creator<RewardResult>() {
        @Override
        public RewardResult createFromParcel(Parcel source) {
            return new RewardResult(source);
        }

        @Override
        public RewardResult[] newArray(int size) {
            return new RewardResult[size];
        }
    };
}
