/*
 * Pairs a LiveSDKFactory with a LiveMode, set from JSON or from the constructor, and parcels both
 * as enum ordinals. writeToParcel writes -1 for null, and both readFromParcel and the Parcel
 * constructor read the two ints back in the same order, mapping -1 to null.
 */
package com.obronia.repository.data.model.response.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;
import com.obronia.repository.data.model.response.repository.mallwin.live.LiveMode;
import com.obronia.repository.data.model.response.repository.mallwin.live.LiveSDKFactory;

public class LiveSDKConfig implements Parcelable {
    @JSONField(name = "liveSDKFactory")
    public LiveSDKFactory liveSDKFactory;
    /**
     * The JSON key for this field is "liveTypeCode", not the field's own name.
     */
    @JSONField(name = "liveTypeCode")
    public LiveMode liveMode;

    public LiveSDKConfig(LiveSDKFactory liveSDKFactory, LiveMode liveMode) {
        this.liveSDKFactory = liveSDKFactory;
        this.liveMode = liveMode;
    }

    public LiveSDKConfig() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Ordinals tie the parcel to each enum's declaration order, so inserting or reordering
        // constants changes which constant a written number reads back as.
        dest.writeInt(this.liveSDKFactory == null ? -1 : this.liveSDKFactory.ordinal());
        dest.writeInt(this.liveMode == null ? -1 : this.liveMode.ordinal());
    }

    public void readFromParcel(Parcel source) {
        int tmpLiveSDKFactory = source.readInt();
        // A number outside the enum's range throws ArrayIndexOutOfBoundsException.
        this.liveSDKFactory = tmpLiveSDKFactory == -1 ? null : LiveSDKFactory.values()[tmpLiveSDKFactory];
        int tmpLiveMode = source.readInt();
        this.liveMode = tmpLiveMode == -1 ? null : LiveMode.values()[tmpLiveMode];
    }

    protected LiveSDKConfig(Parcel in) {
        int tmpLiveSDKFactory = in.readInt();
        this.liveSDKFactory = tmpLiveSDKFactory == -1 ? null : LiveSDKFactory.values()[tmpLiveSDKFactory];
        int tmpLiveMode = in.readInt();
        this.liveMode = tmpLiveMode == -1 ? null : LiveMode.values()[tmpLiveMode];
    }

    public static final Creator<LiveSDKConfig> CREATOR = new Creator<LiveSDKConfig>() {
        @Override
        public LiveSDKConfig createFromParcel(Parcel source) {
            return new LiveSDKConfig(source);
        }

        @Override
        public LiveSDKConfig[] newArray(int size) {
            return new LiveSDKConfig[size];
        }
    };
}
