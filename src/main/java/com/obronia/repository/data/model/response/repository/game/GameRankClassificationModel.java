/*
 * Describes one ranking category, parsed by fastjson and passed between Android components as a
 * Parcelable. It holds an id, a game id, a ranking type, a name, a route path and a notice. The
 * Parcel constructor and readFromParcel read the six values in the order writeToParcel writes
 * them: id, gameId, rankingType, name, actionPath, notice.
 */
package com.obronia.repository.data.model.response.repository.game;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

/***
 * 功能: 游戏排行分类Model类
 */

public class GameRankClassificationModel implements Parcelable {

    /***
     * 主键Id
     */
    @JSONField(name = "id")
    public int id;

    /***
     * 游戏Id
     */
    @JSONField(name = "gameId")
    public String gameId;

    /***
     * 排行榜分类类型
     */
    @JSONField(name = "rankingType")
    public int rankingType;

    /***
     * 排行榜名称
     */
    @JSONField(name = "name")
    public String name;

    /***
     *路由
     */
    @JSONField(name = "actionPath")
    public String actionPath;

    /***
     * 提示文案
     */
    @JSONField(name = "notice")
    public String notice;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.gameId);
        dest.writeInt(this.rankingType);
        dest.writeString(this.name);
        dest.writeString(this.actionPath);
        dest.writeString(this.notice);
    }

    /**
     * Refills this existing instance from a Parcel instead of creating a new one. It must read in
     * writeToParcel's order, and the Parcel must be positioned at the start of this object's data.
     */
    public void readFromParcel(Parcel source) {
        this.id = source.readInt();
        this.gameId = source.readString();
        this.rankingType = source.readInt();
        this.name = source.readString();
        this.actionPath = source.readString();
        this.notice = source.readString();
    }

    public GameRankClassificationModel() {
    }

    /**
     * Used by CREATOR and repeats readFromParcel's order. Any change to the layout has to be made
     * in writeToParcel, here and in readFromParcel together.
     */
    protected GameRankClassificationModel(Parcel in) {
        this.id = in.readInt();
        this.gameId = in.readString();
        this.rankingType = in.readInt();
        this.name = in.readString();
        this.actionPath = in.readString();
        this.notice = in.readString();
    }

    public static final Parcelable.Creator<GameRankClassificationModel> CREATOR = new Parcelable.Creator<GameRankClassificationModel>() {
        @Override
        public GameRankClassificationModel createFromParcel(Parcel source) {
            return new GameRankClassificationModel(source);
        }

        @Override
        public GameRankClassificationModel[] newArray(int size) {
            return new GameRankClassificationModel[size];
        }
    };
}
