/*
 * Carries an expiry time and a reason text, read from JSON and passed between components as a
 * Parcelable. getFormatExpireTimeLong normalizes expireTime to milliseconds, and isForever treats
 * -1 from it as the permanent case.
 */
package com.obronia.repository.data.model.response.common;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;

public class CommonTips implements Parcelable {

    @JSONField(name = "expireTime")
    public long expireTime;//禁用到期时间

    @JSONField(name = "reason")
    public String reason;

    public boolean isForever() {
        // -1 has two characters, so the normalization returns it unchanged.
        return getFormatExpireTimeLong() == -1;
    }

    @JSONField(serialize = false, deserialize = false)
    public long getFormatExpireTimeLong() {
        // A 10-digit value counts as seconds, so 1234567890 becomes 1234567890000; a value of any
        // other length, including 0, is returned as it is.
        return String.valueOf(expireTime).length() == 10 ? expireTime * 1000 : expireTime;
    }

    @JSONField(serialize = false, deserialize = false)
    public String getMsg() {
        // getMsg never returns null: a missing reason gives "".
        return TextUtils.isEmpty(reason) ? "" : reason;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.expireTime);
        dest.writeString(this.reason);
    }

    public CommonTips() {
    }

    protected CommonTips(Parcel in) {
        this.expireTime = in.readLong();
        this.reason = in.readString();
    }

    public static final Parcelable.Creator<CommonTips> CREATOR = new Parcelable.Creator<CommonTips>() {
        @Override
        public CommonTips createFromParcel(Parcel source) {
            return new CommonTips(source);
        }

        @Override
        public CommonTips[] newArray(int size) {
            return new CommonTips[size];
        }
    };
}
