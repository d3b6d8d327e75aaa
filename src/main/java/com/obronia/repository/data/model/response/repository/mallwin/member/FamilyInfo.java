/*
 * Holds a family name and logo URL that fastjson can parse, that can pass between Android
 * components as a Parcelable, and that Java serialization can write. The Parcel constructor reads
 * the two strings in the same order writeToParcel writes them, and CREATOR exposes that
 * constructor to the platform.
 */
package com.obronia.repository.data.model.response.repository.mallwin.member;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class FamilyInfo implements Parcelable, Serializable {
    public FamilyInfo() {
    }

    @JSONField(name = "familyLogoUrl")
    public String familyLogoUrl;

    @JSONField(name = "familyName")
    public String familyName;

    /**
     * Returns a fixed default image address when familyLogoUrl is null or empty. The field itself
     * is left unchanged.
     */
    public String getFamilyLogoUrl() {
        return TextUtils.isEmpty(familyLogoUrl) ? "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1587555333502&di=051d02b7febd811e3e47807eadbd0e69&imgtype=0&src=http%3A%2F%2Fimg.zcool.cn%2Fcommunity%2F01bbe858ce95e2a801219c772c5e75.jpg%401280w_1l_2o_100sh.jpg" : familyLogoUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.familyLogoUrl);
        dest.writeString(this.familyName);
    }

    /**
     * Must read the logo before the name to match the write order. Swapping either side would
     * exchange the two values after a round trip.
     */
    protected FamilyInfo(Parcel in) {
        this.familyLogoUrl = in.readString();
        this.familyName = in.readString();
    }

    public static final Parcelable.Creator<FamilyInfo> CREATOR = new Parcelable.Creator<FamilyInfo>() {
        @Override
        public FamilyInfo createFromParcel(Parcel source) {
            return new FamilyInfo(source);
        }

        @Override
        public FamilyInfo[] newArray(int size) {
            return new FamilyInfo[size];
        }
    };
}
