/*
 * Represents one member's ranking row, parsed by fastjson and passed as a Parcelable: profile
 * fields, a value, a live status and an optional VIP record. The outer class and its VipInfo each
 * read a Parcel in two ways: through the protected constructor used by CREATOR, and through
 * readFromParcel, which refills an existing instance. Both read in the order writeToParcel writes,
 * and the outer class writes VipInfo last as a nested Parcelable.
 */
package com.obronia.repository.data.model.response.repository.game;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

public class GameRecordListModel implements Parcelable {

    @JSONField(name = "memberId")
    public String memberId;
    @JSONField(name = "nickname")
    public String nickname;
    @JSONField(name = "avatar")
    public String avatar;
    @JSONField(name = "value")
    public String value;
    /**
     * Held as an int here, so it is written and read with writeInt and readInt rather than as a
     * string.
     */
    @JSONField(name = "liveStatus")
    public int liveStatus;//直播状态, 0未直播, 1正在直播,
    @JSONField(name = "sort")
    public String sort;

    @JSONField(name = "vipInfo")
    public VipInfo vipInfo;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.memberId);
        dest.writeString(this.nickname);
        dest.writeString(this.avatar);
        dest.writeString(this.value);
        dest.writeInt(this.liveStatus);
        dest.writeString(this.sort);
        // A null vipInfo is written as a null marker and read back as null. Otherwise
        // VipInfo.writeToParcel supplies its two values.
        dest.writeParcelable(this.vipInfo, flags);
    }

    public void readFromParcel(Parcel source) {
        this.memberId = source.readString();
        this.nickname = source.readString();
        this.avatar = source.readString();
        this.value = source.readString();
        this.liveStatus = source.readInt();
        this.sort = source.readString();
        // Uses VipInfo's class loader so the nested CREATOR can be found. This gives a fresh
        // VipInfo object rather than refilling the previous one.
        this.vipInfo = source.readParcelable(VipInfo.class.getClassLoader());
    }

    public GameRecordListModel() {
    }

    protected GameRecordListModel(Parcel in) {
        this.memberId = in.readString();
        this.nickname = in.readString();
        this.avatar = in.readString();
        this.value = in.readString();
        this.liveStatus = in.readInt();
        this.sort = in.readString();
        this.vipInfo = in.readParcelable(VipInfo.class.getClassLoader());
    }

    public static final Creator<GameRecordListModel> CREATOR = new Creator<GameRecordListModel>() {
        @Override
        public GameRecordListModel createFromParcel(Parcel source) {
            return new GameRecordListModel(source);
        }

        @Override
        public GameRecordListModel[] newArray(int size) {
            return new GameRecordListModel[size];
        }
    };


    public static class VipInfo implements Parcelable {
        @JSONField(name = "id")
        public int id;
        @JSONField(name = "isShowMedal")
        public boolean isShowMedal;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.id);
            // isShowMedal goes out as one byte, 1 or 0, and both readers treat any nonzero byte as
            // true.
            dest.writeByte(this.isShowMedal ? (byte) 1 : (byte) 0);
        }

        public void readFromParcel(Parcel source) {
            this.id = source.readInt();
            this.isShowMedal = source.readByte() != 0;
        }

        public VipInfo() {
        }

        protected VipInfo(Parcel in) {
            this.id = in.readInt();
            this.isShowMedal = in.readByte() != 0;
        }

        public static final Creator<VipInfo> CREATOR = new Creator<VipInfo>() {
            @Override
            public VipInfo createFromParcel(Parcel source) {
                return new VipInfo(source);
            }

            @Override
            public VipInfo[] newArray(int size) {
                return new VipInfo[size];
            }
        };
    }
}
