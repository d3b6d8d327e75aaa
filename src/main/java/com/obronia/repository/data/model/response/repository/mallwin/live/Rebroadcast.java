/*
 * Wraps the game that goes with a rebroadcast, read from the JSON key "game". It is written to a
 * parcel as one nested Parcelable. isHasGame is true only when a game exists and its gameUrl is
 * non-empty.
 */
package com.obronia.repository.data.model.response.repository.mallwin.live;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;

public class Rebroadcast implements Parcelable {

    @JSONField(name = "game")
    public LiverGame game;

    public boolean isHasGame() {
        return game != null && !TextUtils.isEmpty(game.gameUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This is the only value in the parcel, so the constructor below must read exactly one
        // Parcelable to match.
        dest.writeParcelable(this.game, flags);
    }

    public Rebroadcast() {
    }

    protected Rebroadcast(Parcel in) {
        // Uses LiverGame's class loader so the nested object can be rebuilt. A null game
        // round-trips as null.
        this.game = in.readParcelable(LiverGame.class.getClassLoader());
    }

    public static final Creator<Rebroadcast> CREATOR = new Creator<Rebroadcast>() {
        @Override
        public Rebroadcast createFromParcel(Parcel source) {
            return new Rebroadcast(source);
        }

        @Override
        public Rebroadcast[] newArray(int size) {
            return new Rebroadcast[size];
        }
    };

}
