/*
 * Holds a notice received over a socket, with a title, body, image URL, action and a nested
 * NoticeAttach, and passes it through a Parcel. writeToParcel, readFromParcel and the Parcel
 * constructor all use the same order of five values, with the nested attachment in the middle.
 */
package com.obronia.repository.data.model.response.repository.mallwin.notice;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

public class NoticeSocketModel implements Parcelable {
    @JSONField(name = "title")
    public String title;
    @JSONField(name = "body")
    public String body;
    @JSONField(name = "imageUrl")
    public String imageUrl;
    @JSONField(name = "attach")
    public NoticeAttach attach;
    @JSONField(name = "action")
    public String action;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.body);
        dest.writeString(this.imageUrl);
        // writeParcelable also stores the class name; a null attach is written as a null marker,
        // so the reader gets null back.
        dest.writeParcelable(this.attach, flags);
        dest.writeString(this.action);
    }

    public void readFromParcel(Parcel source) {
        this.title = source.readString();
        this.body = source.readString();
        this.imageUrl = source.readString();
        // NoticeAttach's class loader is used to resolve the stored class name to its CREATOR.
        this.attach = source.readParcelable(NoticeAttach.class.getClassLoader());
        this.action = source.readString();
    }

    public NoticeSocketModel() {
    }

    /**
     * Called by CREATOR, and must keep the same order as writeToParcel.
     */
    protected NoticeSocketModel(Parcel in) {
        this.title = in.readString();
        this.body = in.readString();
        this.imageUrl = in.readString();
        this.attach = in.readParcelable(NoticeAttach.class.getClassLoader());
        this.action = in.readString();
    }

    public static final Creator<NoticeSocketModel> CREATOR = new Creator<NoticeSocketModel>() {
        @Override
        public NoticeSocketModel createFromParcel(Parcel source) {
            return new NoticeSocketModel(source);
        }

        @Override
        public NoticeSocketModel[] newArray(int size) {
            return new NoticeSocketModel[size];
        }
    };
}
