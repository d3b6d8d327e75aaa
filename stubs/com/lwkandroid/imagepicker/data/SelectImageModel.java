// Stand-in for lwkandroid ImagePicker: one picked image (a local file path), handed back in the
// result under "ImageBeans".
package com.lwkandroid.imagepicker.data;

import android.os.Parcel;
import android.os.Parcelable;

public class SelectImageModel implements Parcelable {
    private final String imagePath;

    public SelectImageModel(String imagePath) {
        this.imagePath = imagePath;
    }

    protected SelectImageModel(Parcel in) {
        imagePath = in.readString();
    }

    public String getImagePath() {
        return imagePath;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(imagePath);
    }

    public static final Creator<SelectImageModel> CREATOR = new Creator<SelectImageModel>() {
        @Override
        public SelectImageModel createFromParcel(Parcel in) {
            return new SelectImageModel(in);
        }

        @Override
        public SelectImageModel[] newArray(int size) {
            return new SelectImageModel[size];
        }
    };

    @Override
    public String toString() {
        return "SelectImageModel{imagePath='" + imagePath + "'}";
    }
}
