/*
 * Carries a record summary parsed by fastjson: a stat object, a total count and a list of history
 * entries, each entry itself Parcelable. The outer writeToParcel writes stat as a nested
 * Parcelable, then total, then the history list as a typed list. The Parcel constructor reads them
 * back in that order, using StatDTO's class loader and HistoryDTO's CREATOR. Each nested class
 * keeps its own write and read order, and the two must match one for one.
 */
package com.obronia.repository.data.model.response.repository.game;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class GameRecordListByLiveIdBean implements Parcelable {
    /**
     * obj : {"history":[{"amount":"","playNo":"","win":""}],"stat":{"memberId":"","rate":"","win":""},"total":0}
     */

    @JSONField(name = "stat")
    public StatDTO stat;
    @JSONField(name = "total")
    public int total;
    @JSONField(name = "history")
    public List<HistoryDTO> history;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.stat, flags);
        dest.writeInt(this.total);
        // writeTypedList records the size first and then writes each entry through
        // HistoryDTO.writeToParcel. A null list is written as a size of -1.
        dest.writeTypedList(this.history);
    }

    public GameRecordListByLiveIdBean() {
    }

    protected GameRecordListByLiveIdBean(Parcel in) {
        // Passing StatDTO's class loader lets readParcelable find its CREATOR. A null stat written
        // by writeParcelable comes back as null.
        this.stat = in.readParcelable(StatDTO.class.getClassLoader());
        this.total = in.readInt();
        // createTypedArrayList returns null for a size of -1, so a null history stays null after
        // the round trip instead of becoming an empty list.
        this.history = in.createTypedArrayList(HistoryDTO.CREATOR);
    }

    public static final Creator<GameRecordListByLiveIdBean> CREATOR = new Creator<GameRecordListByLiveIdBean>() {
        @Override
        public GameRecordListByLiveIdBean createFromParcel(Parcel source) {
            return new GameRecordListByLiveIdBean(source);
        }

        @Override
        public GameRecordListByLiveIdBean[] newArray(int size) {
            return new GameRecordListByLiveIdBean[size];
        }
    };

    public static class HistoryDTO implements Parcelable {
        /**
         * amount :
         * playNo :
         * win :
         */
        @JSONField(name = "playNo")
        public String playNo;
        @JSONField(name = "win")
        public String win;
        @JSONField(name = "amount")
        public String amount;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes three strings in the order playNo, win, amount, and the Parcel constructor
            // below reads them in the same order.
            dest.writeString(this.playNo);
            dest.writeString(this.win);
            dest.writeString(this.amount);
        }

        public HistoryDTO() {
        }

        protected HistoryDTO(Parcel in) {
            this.playNo = in.readString();
            this.win = in.readString();
            this.amount = in.readString();
        }

        public static final Creator<HistoryDTO> CREATOR = new Creator<HistoryDTO>() {
            @Override
            public HistoryDTO createFromParcel(Parcel source) {
                return new HistoryDTO(source);
            }

            @Override
            public HistoryDTO[] newArray(int size) {
                return new HistoryDTO[size];
            }
        };
    }

    public static class StatDTO implements Parcelable {
        /**
         * memberId :
         * rate :
         * win :
         */
        @JSONField(name = "memberId")
        public String memberId;
        @JSONField(name = "rate")
        public String rate;
        @JSONField(name = "win")
        public String win;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes memberId, win, rate, which is not the order the fields are declared in. The
            // constructor below reads the same sequence, so both must change together.
            dest.writeString(this.memberId);
            dest.writeString(this.win);
            dest.writeString(this.rate);
        }

        public StatDTO() {
        }

        protected StatDTO(Parcel in) {
            this.memberId = in.readString();
            this.win = in.readString();
            this.rate = in.readString();
        }

        public static final Creator<StatDTO> CREATOR = new Creator<StatDTO>() {
            @Override
            public StatDTO createFromParcel(Parcel source) {
                return new StatDTO(source);
            }

            @Override
            public StatDTO[] newArray(int size) {
                return new StatDTO[size];
            }
        };
    }
}
