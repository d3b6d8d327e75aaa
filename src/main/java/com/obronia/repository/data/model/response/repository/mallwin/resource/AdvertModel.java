package com.obronia.repository.data.model.response.repository.mallwin.resource;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * One advert of an ad position (AdListModel.adData).
 */
public class AdvertModel implements Parcelable {

    @JSONField(name = "id")
    public String id;

    @JSONField(name = "title")
    public String title;

    @JSONField(name = "imageUrl")
    public String imageUrl;

    /**
     * Link opened on click.
     */
    @JSONField(name = "href")
    public String href;

    /**
     * 0 opens href in the app's web page, other values in the browser.
     */
    @JSONField(name = "target")
    public int target;

    /**
     * In-app action; when set it is used instead of href.
     */
    @JSONField(name = "actionPath")
    public String actionPath;

    /**
     * Seconds each advert of a carousel is shown.
     */
    @JSONField(name = "interval")
    public int interval;

    public AdvertModel() {
    }

    protected AdvertModel(Parcel in) {
        // Reads mirror writeToParcel field for field. Reordering, or mixing readInt with
        // writeString, shifts every later field.
        id = in.readString();
        title = in.readString();
        imageUrl = in.readString();
        href = in.readString();
        target = in.readInt();
        actionPath = in.readString();
        interval = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(imageUrl);
        dest.writeString(href);
        dest.writeInt(target);
        dest.writeString(actionPath);
        // interval is written last. A new field must be appended in both methods at the same
        // position.
        dest.writeInt(interval);
    }

    @Override
    public int describeContents() {
        // No file descriptors are parcelled, hence 0.
        return 0;
    }

    public static final Creator<AdvertModel> CREATOR = new Creator<AdvertModel>() {
        @Override
        public AdvertModel createFromParcel(Parcel in) {
            return new AdvertModel(in);
        }

        @Override
        public AdvertModel[] newArray(int size) {
            return new AdvertModel[size];
        }
    };
}
