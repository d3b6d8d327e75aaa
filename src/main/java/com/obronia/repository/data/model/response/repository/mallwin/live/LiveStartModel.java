/*
 * Response data after a stream starts (a push address, an optional game and stream settings),
 * bound by fastjson and parcelable in the order pushUrl, game, streamSetting, which the Parcel
 * constructor reads back in the same sequence.
 */
package com.obronia.repository.data.model.response.repository.mallwin.live;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;

public class LiveStartModel implements Parcelable {


    @JSONField(name = "pushUrl")
    public String pushUrl;
    @JSONField(name = "game")
    public LiverGame game;
    @JSONField(name = "streamSetting")
    public StreamSetting streamSetting;

    public boolean isHasGame() {
        // True only when a game is present and its gameUrl is non-empty; a game object with a null
        // or "" URL counts as no game.
        return game != null && !TextUtils.isEmpty(game.gameUrl);
    }

    public LiveStartModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.pushUrl);
        dest.writeParcelable(this.game, flags);
        dest.writeParcelable(this.streamSetting, flags);
    }

    protected LiveStartModel(Parcel in) {
        this.pushUrl = in.readString();
        this.game = in.readParcelable(LiverGame.class.getClassLoader());
        this.streamSetting = in.readParcelable(LiverGame.class.getClassLoader());
    }

    public static final Parcelable.Creator<LiveStartModel> CREATOR = new Parcelable.Creator<LiveStartModel>() {
        @Override
        public LiveStartModel createFromParcel(Parcel source) {
            return new LiveStartModel(source);
        }

        @Override
        public LiveStartModel[] newArray(int size) {
            return new LiveStartModel[size];
        }
    };
}
