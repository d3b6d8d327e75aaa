/*
 * Carries a topic's details as parsed by fastjson, and lets them cross Android Parcel boundaries
 * through CREATOR and the Parcel constructor. Through TopicInfo it exposes the topic id, the title
 * and the id of an attached game by reading the public fields directly. The nested GameBean holds
 * match data and is parcelled as a Parcelable inside the outer model. A Parcel carries values by
 * position, not by name, so in both classes writing and reading must keep the same field order.
 */
package com.obronia.repository.data.model.response.repository.community.topic;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

/****
 * 描述: 热门话题详情对象
 *****/
public class TopicDetailModel implements Parcelable, TopicInfo {

    @JSONField(name = "count")
    public int count;
    @JSONField(name = "cover")
    public String cover;
    @JSONField(name = "description")
    public String description;
    @JSONField(name = "game")
    public GameBean game;
    @JSONField(name = "id")
    public int id;
    @JSONField(name = "isHot")
    public boolean isHot;
    @JSONField(name = "isNew")
    public boolean isNew;
    @JSONField(name = "status")
    public boolean status;
    @JSONField(name = "title")
    public String title;


    @Override
    public int topicId() {
        return id;
    }

    @Override
    public String title() {
        return title;
    }

    /**
     * Returns null rather than a default id when no game is attached, which is why the return type
     * is the boxed Integer. Otherwise it returns the game's id, which is 0 if the JSON left that
     * key out.
     */
    @Override
    public Integer gameId() {
        return game == null ? null : game.id;
    }

    /**
     * Leaves every field at its default for fastjson to fill from the JSON keys.
     */
    public TopicDetailModel() {
    }

    /**
     * Game attached to a topic; it implements Parcelable and the outer writeToParcel writes it
     * last.
     */
    public static class GameBean implements Parcelable {

        @JSONField(name = "id")
        public int id;
        @JSONField(name = "logo")
        public String logo;
        @JSONField(name = "logoBlue")
        public String logoBlue;
        @JSONField(name = "logoRed")
        public String logoRed;
        @JSONField(name = "matchId")
        public int matchId;
        @JSONField(name = "matchName")
        public String matchName;
        @JSONField(name = "scoreBlue")
        public int scoreBlue;
        @JSONField(name = "scoreRed")
        public int scoreRed;
        @JSONField(name = "startTime")
        public int startTime;
        @JSONField(name = "teamCodeBlue")
        public String teamCodeBlue;
        @JSONField(name = "teamCodeRed")
        public String teamCodeRed;
        @JSONField(name = "totalPlay")
        public int totalPlay;
        @JSONField(name = "status")
        public int status;


        public GameBean() {
        }


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes thirteen values in a fixed order that the Parcel constructor below reads back
            // one for one. A new field must be added at the same position in both.
            dest.writeInt(this.id);
            dest.writeInt(this.matchId);
            dest.writeString(this.matchName);
            dest.writeString(this.logo);
            dest.writeInt(this.totalPlay);
            dest.writeInt(this.startTime);
            dest.writeInt(this.status);
            dest.writeString(this.teamCodeRed);
            dest.writeString(this.teamCodeBlue);
            dest.writeInt(this.scoreRed);
            dest.writeInt(this.scoreBlue);
            dest.writeString(this.logoRed);
            dest.writeString(this.logoBlue);
        }


        /**
         * Reads in exactly the order writeToParcel wrote. A mismatch would shift every later
         * value, for example reading matchName where logo was written.
         */
        protected GameBean(Parcel in) {
            this.id = in.readInt();
            this.matchId = in.readInt();
            this.matchName = in.readString();
            this.logo = in.readString();
            this.totalPlay = in.readInt();
            this.startTime = in.readInt();
            this.status = in.readInt();
            this.teamCodeRed = in.readString();
            this.teamCodeBlue = in.readString();
            this.scoreRed = in.readInt();
            this.scoreBlue = in.readInt();
            this.logoRed = in.readString();
            this.logoBlue = in.readString();
        }

        public static final Creator<GameBean> CREATOR = new Creator<GameBean>() {
            @Override
            public GameBean createFromParcel(Parcel source) {
                return new GameBean(source);
            }

            @Override
            public GameBean[] newArray(int size) {
                return new GameBean[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // These nine fields travel through a Parcel; game is written last, so a model rebuilt
        // from a Parcel keeps its game and gameId().
        dest.writeInt(this.id);
        dest.writeString(this.title);
        dest.writeString(this.description);
        // Booleans go out as single bytes, 1 for true and 0 for false. The constructor treats any
        // nonzero byte as true.
        dest.writeByte(this.status ? (byte) 1 : (byte) 0);
        dest.writeString(this.cover);
        dest.writeByte(this.isHot ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isNew ? (byte) 1 : (byte) 0);
        dest.writeInt(this.count);
        // A null game is written as a null marker, so readParcelable gives back null and gameId()
        // stays null.
        dest.writeParcelable(this.game, flags);
    }

    protected TopicDetailModel(Parcel in) {
        this.id = in.readInt();
        this.title = in.readString();
        this.description = in.readString();
        this.status = in.readByte() != 0;
        this.cover = in.readString();
        this.isHot = in.readByte() != 0;
        this.isNew = in.readByte() != 0;
        this.count = in.readInt();
        // GameBean's class loader is passed so that the Parcel can find GameBean's CREATOR when it
        // rebuilds the nested object.
        this.game = in.readParcelable(GameBean.class.getClassLoader());
    }

    public static final Creator<TopicDetailModel> CREATOR = new Creator<TopicDetailModel>() {
        @Override
        public TopicDetailModel createFromParcel(Parcel source) {
            return new TopicDetailModel(source);
        }

        @Override
        public TopicDetailModel[] newArray(int size) {
            return new TopicDetailModel[size];
        }
    };
}
