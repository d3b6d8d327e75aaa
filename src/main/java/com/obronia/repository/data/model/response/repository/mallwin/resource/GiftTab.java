/*
 * Groups gifts under a tab code and name, parsed by fastjson and passed as a Parcelable whose gift
 * list is read back through Gift.CREATOR.
 */
package com.obronia.repository.data.model.response.repository.mallwin.resource;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class GiftTab implements Parcelable {

    @JSONField(name = "code")
    public String code;
    @JSONField(name = "name")
    public String name;
    @JSONField(name = "gifts")
    public List<Gift> gifts;


    /**
     * Returns the name, or "" when it is null or empty.
     */
    @JSONField(deserialize = false, serialize = false)
    public String name() {
        return TextUtils.isEmpty(name) ? "" : name;
    }

    /**
     * Falls back to name when code is null or empty, so the result is still null when both are
     * missing.
     */
    @JSONField(deserialize = false, serialize = false)
    public String code() {
        return TextUtils.isEmpty(code) ? name : code;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes code, name, then the typed gift list; the Parcel constructor must read them in this
     * order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.code);
        dest.writeString(this.name);
        dest.writeTypedList(this.gifts);
    }

    public GiftTab() {
    }

    protected GiftTab(Parcel in) {
        this.code = in.readString();
        this.name = in.readString();
        this.gifts = in.createTypedArrayList(Gift.CREATOR);
    }

    public static final Parcelable.Creator<GiftTab> CREATOR = new Parcelable.Creator<GiftTab>() {
        @Override
        public GiftTab createFromParcel(Parcel source) {
            return new GiftTab(source);
        }

        @Override
        public GiftTab[] newArray(int size) {
            return new GiftTab[size];
        }
    };
}
