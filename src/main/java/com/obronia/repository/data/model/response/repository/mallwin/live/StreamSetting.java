/*
 * Holds the stream settings parsed by fastjson and passes them between Android components as a
 * Parcelable. The two raw int codes become LiveSDKFactory and LiveMode values only on demand,
 * through the getters.
 */
package com.obronia.repository.data.model.response.repository.mallwin.live;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

public class StreamSetting implements Parcelable {
    @JSONField(name = "category")
    public int category;//推流类型
    @JSONField(name = "mode")
    public int mode;//模式（有分控的对接方式区分，实际是推流模板）
    @JSONField(name = "liveTypeCode")
    public String liveTypeCode;//直播大类编码

    /**
     * Excluded from fastjson both ways, so this derived value is never written to or read from
     * JSON. It is recomputed from category on each call.
     */
    @JSONField(serialize = false, deserialize = false)
    public LiveSDKFactory getLiveSDKFactory() {
        return LiveSDKFactory.get(category);
    }

    @JSONField(serialize = false, deserialize = false)
    public LiveMode getLiveMode() {
        return LiveMode.getLiveMode(mode);
    }

    public StreamSetting() {
    }

    /**
     * Reads the fields in the exact order writeToParcel writes them: string, then category, then
     * mode. Changing one side alone misaligns every later field.
     */
    protected StreamSetting(Parcel in) {

        this.liveTypeCode = in.readString();
        this.category = in.readInt();
        this.mode = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeString(this.liveTypeCode);
        dest.writeInt(this.category);
        dest.writeInt(this.mode);
    }

    /**
     * Refills an existing instance from a parcel in the same order as the constructor, so no new
     * object is needed.
     */
    public void readFromParcel(Parcel source) {

        this.liveTypeCode = source.readString();
        this.category = source.readInt();
        this.mode = source.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<StreamSetting> CREATOR = new Creator<StreamSetting>() {
        @Override
        public StreamSetting createFromParcel(Parcel source) {
            return new StreamSetting(source);
        }

        @Override
        public StreamSetting[] newArray(int size) {
            return new StreamSetting[size];
        }
    };
}
