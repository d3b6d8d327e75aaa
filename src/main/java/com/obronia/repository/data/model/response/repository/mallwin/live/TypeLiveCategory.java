/*
 * Parcelable model with one field, code, which fastjson fills from the JSON key "code" and which
 * the Parcel methods write and read as a single string.
 */
package com.obronia.repository.data.model.response.repository.mallwin.live;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * A live category offered when starting a live (LiveStartInitModel.categoryList); code matches
 * CategoryType.value().
 */
public class TypeLiveCategory implements Parcelable {

    @JSONField(name = "code")
    public String code;

    public TypeLiveCategory() {
    }

    /**
     * Must read in the same order writeToParcel writes; with only code stored, a new field needs a
     * matching line in both.
     */
    protected TypeLiveCategory(Parcel in) {
        code = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TypeLiveCategory> CREATOR = new Creator<TypeLiveCategory>() {
        @Override
        public TypeLiveCategory createFromParcel(Parcel in) {
            return new TypeLiveCategory(in);
        }

        @Override
        public TypeLiveCategory[] newArray(int size) {
            return new TypeLiveCategory[size];
        }
    };
}
