/*
 * Holds lists of image and sound addresses for the official room badge with their sort values,
 * read from JSON and passed as a Parcelable. writeToParcel, the Parcel constructor and
 * readFromParcel all use the order imgs, sounds, imgsSort, soundsSort, and must change together.
 */
package com.obronia.repository.data.model.response.repository.mallwin.live;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * <pre>
 *      官方铭牌 图片 声音
 * </pre>
 */
public class OfficialRoomSetting implements Parcelable {
    /**
     * imgs : [图片地址]
     * sounds : [声音地址]
     * imgsSort : 1
     * soundsSort : 1
     */
    public static final Creator<OfficialRoomSetting> CREATOR = new Creator<OfficialRoomSetting>() {
        @Override
        public OfficialRoomSetting createFromParcel(Parcel source) {
            return new OfficialRoomSetting(source);
        }
        @Override
        public OfficialRoomSetting[] newArray(int size) {
            return new OfficialRoomSetting[size];
        }
    };
    @JSONField(name = "imgs")
    public List<String> imgs;
    @JSONField(name = "sounds")
    public List<String> sounds;
    @JSONField(name = "imgsSort")
    public int imgsSort;
    @JSONField(name = "soundsSort")
    public int soundsSort;
    
    public OfficialRoomSetting() {
    }
    protected OfficialRoomSetting(Parcel in) {
        // A list written as null comes back as null, not as an empty list, so callers still need
        // null checks.
        this.imgs = in.createStringArrayList();
        this.sounds = in.createStringArrayList();
        this.imgsSort = in.readInt();
        this.soundsSort = in.readInt();
    }
    @Override
    public int describeContents() {
        return 0;
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(this.imgs);
        dest.writeStringList(this.sounds);
        dest.writeInt(this.imgsSort);
        dest.writeInt(this.soundsSort);
    }
    /**
     * Refills an existing instance from a Parcel with the same reads as the constructor, so the
     * two must stay in step with writeToParcel.
     */
    public void readFromParcel(Parcel source) {
        this.imgs = source.createStringArrayList();
        this.sounds = source.createStringArrayList();
        this.imgsSort = source.readInt();
        this.soundsSort = source.readInt();
    }
}
