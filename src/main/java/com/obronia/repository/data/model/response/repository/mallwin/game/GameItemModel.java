/*
 * Describes one game entry that fastjson fills from a response and that Android can pass between
 * components as a Parcelable. Both parcel readers take values in the same order writeToParcel
 * writes them, so adding or moving a field means changing all three together. Equality rests on id
 * alone.
 */
package com.obronia.repository.data.model.response.repository.mallwin.game;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

public class GameItemModel implements Parcelable {
    @JSONField(name = "id")
    public int id;
    @JSONField(name = "gamecode")
    public String gamecode;
    @JSONField(name = "name")
    public String name;
    /**
     * Filled from either a banner or an icon key, so lists that use either name land in the same
     * field.
     */
    @JSONField(alternateNames = {"banner", "icon"})
    public String banner;
    @JSONField(name = "target")
    public String target;
    @JSONField(name = "vendorId")
    public String vendorId;
    @JSONField(name = "status")
    public int status;
    @JSONField(name = "online")
    public String online;
    @JSONField(name = "module")
    public String module;
    @JSONField(name = "openType")
    public int openType;
    @JSONField(name = "loadState")
    public DownloadState loadState;
    @JSONField(name = "progress")
    public int progress;

    public GameItemModel() {
    }

    /**
     * Builds an entry with only the game code, vendor and target; id stays 0, so it equals any
     * other entry whose id is 0.
     */
    public GameItemModel(String gamecode, String vendorId, String target) {
        this.gamecode = gamecode;
        this.vendorId = vendorId;
        this.target = target;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        GameItemModel that = (GameItemModel) o;

        return id == that.id;

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.gamecode);
        dest.writeString(this.name);
        dest.writeString(this.banner);
        dest.writeString(this.target);
        dest.writeString(this.vendorId);
        dest.writeInt(this.status);
        dest.writeString(this.online);
        dest.writeString(this.module);
        dest.writeInt(this.openType);
        // Null is written as -1 and any other state as its ordinal, so DOWNLOAD_WAIT goes out as
        // 2.
        dest.writeInt(this.loadState == null ? -1 : this.loadState.ordinal());
        dest.writeInt(this.progress);
    }

    /**
     * Refills an existing instance rather than building a new one, using the same read order as
     * writeToParcel.
     */
    public void readFromParcel(Parcel source) {
        this.id = source.readInt();
        this.gamecode = source.readString();
        this.name = source.readString();
        this.banner = source.readString();
        this.target = source.readString();
        this.vendorId = source.readString();
        this.status = source.readInt();
        this.online = source.readString();
        this.module = source.readString();
        this.openType = source.readInt();
        int tmpLoadState = source.readInt();
        // Looks the int back up by position: -1 gives null, 2 gives DOWNLOAD_WAIT, and any value
        // outside 0 to 5 throws ArrayIndexOutOfBoundsException.
        this.loadState = tmpLoadState == -1 ? null : DownloadState.values()[tmpLoadState];
        this.progress = source.readInt();
    }

    protected GameItemModel(Parcel in) {
        this.id = in.readInt();
        this.gamecode = in.readString();
        this.name = in.readString();
        this.banner = in.readString();
        this.target = in.readString();
        this.vendorId = in.readString();
        this.status = in.readInt();
        this.online = in.readString();
        this.module = in.readString();
        this.openType = in.readInt();
        int tmpLoadState = in.readInt();
        this.loadState = tmpLoadState == -1 ? null : DownloadState.values()[tmpLoadState];
        this.progress = in.readInt();
    }

    /**
     * Android calls createFromParcel to rebuild an entry through the protected constructor;
     * newArray returns slots that are all null.
     */
    public static final Creator<GameItemModel> CREATOR = new Creator<GameItemModel>() {
        @Override
        public GameItemModel createFromParcel(Parcel source) {
            return new GameItemModel(source);
        }

        @Override
        public GameItemModel[] newArray(int size) {
            return new GameItemModel[size];
        }
    };
}
