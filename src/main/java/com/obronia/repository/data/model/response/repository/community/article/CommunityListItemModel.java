/*
 * Represents one community article in a list, filled by fastjson from JSON keys and passed between
 * Android components as a Parcelable. writeToParcel writes every top-level field in a fixed order,
 * and both the Parcel constructor (used by CREATOR) and readFromParcel read them back in that same
 * order, so adding, removing or reordering a field means changing all three together. Nested
 * objects go through their own Parcelables: ScheduleBean, GuessBean and VideoInfo singly,
 * HotReplyBean and the Serializable ToMemberBean inside lists. GuessBean also turns its winScore
 * code into a score label.
 */
package com.obronia.repository.data.model.response.repository.community.article;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 文章列表子项类
 *
 */
public class CommunityListItemModel implements Parcelable {

    @JSONField(name = "collectionCount")
    public int collectionCount;
    @JSONField(name = "readCount")
    public int readCount;
    @JSONField(name = "id")
    public int id;
    @JSONField(name = "topicId")
    public int topicId;
    @JSONField(name = "topicName")
    public String topicName;
    @JSONField(name = "gameId")
    public int gameId;
    @JSONField(name = "gameName")
    public String gameName;
    /**
     * memberId is a long, so it is parcelled with writeLong and readLong; using the int calls on
     * one side only would shift every field after it.
     */
    @JSONField(name = "memberId")
    public long memberId;
    @JSONField(name = "nickname")
    public String nickname;
    @JSONField(name = "avatar")
    public String avatar;
    @JSONField(name = "createTime")
    public int createTime;
    @JSONField(name = "category")
    public int category;
    @JSONField(name = "type")
    public int type;
    @JSONField(name = "title")
    public String title;
    /**
     * No class is given for this field, so fastjson stores whatever JSON object or array arrives
     * as its own generic JSONObject or JSONArray.
     */
    @JSONField(name = "vote")
    public Object vote;
    @JSONField(name = "content")
    public String content;
    @JSONField(name = "contentHtml")
    public String contentHtml;
    @JSONField(name = "cover")
    public String cover;
    @JSONField(name = "video")
    public String video;
    @JSONField(name = "replyCount")
    public int replyCount;
    @JSONField(name = "praiseCount")
    public int praiseCount;
    /**
     * The boolean flags here and below (isPraise, isCollection, isTop, isRewardZleg) are parcelled
     * as one byte each, 1 for true and 0 for false, and any nonzero byte reads back as true.
     */
    @JSONField(name = "isFollow")
    public boolean isFollow;
    @JSONField(name = "isPraise")
    public boolean isPraise;
    @JSONField(name = "isCollection")
    public boolean isCollection;
    @JSONField(name = "showTime")
    public String showTime;
    @JSONField(name = "contentLength")
    public int contentLength;
    @JSONField(name = "guessGrade")
    public int guessGrade;
    @JSONField(name = "guessRate")
    public int guessRate;
    @JSONField(name = "guessTitle")
    public int guessTitle;
    @JSONField(name = "guessResult")
    public int guessResult;
    @JSONField(name = "isTop")
    public boolean isTop;
    @JSONField(name = "skin")
    public String skin;

    /**
     * Parcelled with writeParcelable, which records the class so readParcelable can rebuild it
     * with ScheduleBean's loader; a null schedule comes back as null.
     */
    @JSONField(name = "schedule")
    public ScheduleBean schedule;
    @JSONField(name = "zlegCount")
    public int zlegCount;
    @JSONField(name = "isRewardZleg")
    public boolean isRewardZleg;
    @JSONField(name = "level")
    public int level;
    @JSONField(name = "anchorLevel")
    public int anchorLevel;

    /**
     * Parcelled the same way as schedule; getScoreDetail turns its winScore into a label.
     */
    @JSONField(name = "guess")
    public GuessBean guess;

    /**
     * ToMemberBean is Serializable rather than Parcelable, so writeList writes each element
     * through Java serialization.
     */
    @JSONField(name = "toMember")
    public List<ToMemberBean> toMember;
    /**
     * Written with writeStringList and read back with createStringArrayList, which builds a new
     * ArrayList of strings.
     */
    @JSONField(name = "img")
    public List<String> img;

    /**
     * Each element goes through HotReplyBean's own Parcelable form, so after unparcelling an
     * article every hot reply has lost its childs value.
     */
    @JSONField(name = "hotReply")
    public List<HotReplyBean> hotReply;

    @JSONField(name = "videoInfo")
    public VideoInfo videoInfo;
    @JSONField(name = "actionPath")
    public String actionPath;
    @JSONField(name = "actionTitle")
    public String actionTitle;

    /**
     * Returns 0 to mark that the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.collectionCount);
        dest.writeInt(this.readCount);
        dest.writeInt(this.id);
        dest.writeInt(this.topicId);
        dest.writeString(this.topicName);
        dest.writeInt(this.gameId);
        dest.writeString(this.gameName);
        dest.writeLong(this.memberId);
        dest.writeString(this.nickname);
        dest.writeString(this.avatar);
        dest.writeInt(this.createTime);
        dest.writeInt(this.category);
        dest.writeInt(this.type);
        dest.writeString(this.title);
        // vote is declared as Object and written with writeValue, so the map or list fastjson puts
        // in it is written by its own type.
        dest.writeValue(this.vote);
        dest.writeString(this.content);
        dest.writeString(this.contentHtml);
        dest.writeString(this.cover);
        dest.writeString(this.video);
        dest.writeInt(this.replyCount);
        dest.writeInt(this.praiseCount);
        dest.writeByte(this.isFollow ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isPraise ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isCollection ? (byte) 1 : (byte) 0);
        dest.writeString(this.showTime);
        dest.writeInt(this.contentLength);
        dest.writeInt(this.guessGrade);
        dest.writeInt(this.guessRate);
        dest.writeInt(this.guessTitle);
        dest.writeInt(this.guessResult);
        dest.writeByte(this.isTop ? (byte) 1 : (byte) 0);
        dest.writeString(this.skin);
        // The flags given to this write are passed on unchanged to each nested Parcelable.
        dest.writeParcelable(this.schedule, flags);
        dest.writeInt(this.zlegCount);
        dest.writeByte(this.isRewardZleg ? (byte) 1 : (byte) 0);
        dest.writeInt(this.level);
        dest.writeInt(this.anchorLevel);
        dest.writeParcelable(this.guess, flags);
        // writeList writes the list size and tags each element with its kind, so readList needs
        // the element class's loader to rebuild toMember and hotReply.
        dest.writeList(this.toMember);
        dest.writeStringList(this.img);
        dest.writeList(this.hotReply);
        dest.writeParcelable(this.videoInfo, flags);
        dest.writeString(this.actionPath);
        dest.writeString(this.actionTitle);
    }

    /**
     * Refills an existing instance from a parcel, step for step like the Parcel constructor;
     * CREATOR does not call it, so it only matters to code that reuses an object.
     */
    public void readFromParcel(Parcel source) {
        this.collectionCount = source.readInt();
        this.readCount = source.readInt();
        this.id = source.readInt();
        this.topicId = source.readInt();
        this.topicName = source.readString();
        this.gameId = source.readInt();
        this.gameName = source.readString();
        this.memberId = source.readLong();
        this.nickname = source.readString();
        this.avatar = source.readString();
        this.createTime = source.readInt();
        this.category = source.readInt();
        this.type = source.readInt();
        this.title = source.readString();
        // Reads back whatever writeValue stored; this class's loader resolves any class names
        // written with the value.
        this.vote = source.readValue(CommunityListItemModel.class.getClassLoader());
        this.content = source.readString();
        this.contentHtml = source.readString();
        this.cover = source.readString();
        this.video = source.readString();
        this.replyCount = source.readInt();
        this.praiseCount = source.readInt();
        this.isFollow = source.readByte() != 0;
        this.isPraise = source.readByte() != 0;
        this.isCollection = source.readByte() != 0;
        this.showTime = source.readString();
        this.contentLength = source.readInt();
        this.guessGrade = source.readInt();
        this.guessRate = source.readInt();
        this.guessTitle = source.readInt();
        this.guessResult = source.readInt();
        this.isTop = source.readByte() != 0;
        this.skin = source.readString();
        // readParcelable needs ScheduleBean's class loader to find the class named in the parcel
        // and reach its CREATOR.
        this.schedule = source.readParcelable(ScheduleBean.class.getClassLoader());
        this.zlegCount = source.readInt();
        this.isRewardZleg = source.readByte() != 0;
        this.level = source.readInt();
        this.anchorLevel = source.readInt();
        this.guess = source.readParcelable(GuessBean.class.getClassLoader());
        // A fresh list is created first because readList adds into the list it is given instead of
        // returning one, so toMember and hotReply are non-null lists after reading.
        this.toMember = new ArrayList<ToMemberBean>();
        source.readList(this.toMember, ToMemberBean.class.getClassLoader());
        this.img = source.createStringArrayList();
        this.hotReply = new ArrayList<HotReplyBean>();
        source.readList(this.hotReply, HotReplyBean.class.getClassLoader());
        this.videoInfo = source.readParcelable(VideoInfo.class.getClassLoader());
        this.actionPath = source.readString();
        this.actionTitle = source.readString();
    }

    /**
     * No-arg constructor that fastjson uses to create the object before setting fields by JSON
     * key.
     */
    public CommunityListItemModel() {
    }

    protected CommunityListItemModel(Parcel in) {
        this.collectionCount = in.readInt();
        this.readCount = in.readInt();
        this.id = in.readInt();
        this.topicId = in.readInt();
        this.topicName = in.readString();
        this.gameId = in.readInt();
        this.gameName = in.readString();
        this.memberId = in.readLong();
        this.nickname = in.readString();
        this.avatar = in.readString();
        this.createTime = in.readInt();
        this.category = in.readInt();
        this.type = in.readInt();
        this.title = in.readString();
        this.vote = in.readValue(CommunityListItemModel.class.getClassLoader());
        this.content = in.readString();
        this.contentHtml = in.readString();
        this.cover = in.readString();
        this.video = in.readString();
        this.replyCount = in.readInt();
        this.praiseCount = in.readInt();
        this.isFollow = in.readByte() != 0;
        this.isPraise = in.readByte() != 0;
        this.isCollection = in.readByte() != 0;
        this.showTime = in.readString();
        this.contentLength = in.readInt();
        this.guessGrade = in.readInt();
        this.guessRate = in.readInt();
        this.guessTitle = in.readInt();
        this.guessResult = in.readInt();
        this.isTop = in.readByte() != 0;
        this.skin = in.readString();
        this.schedule = in.readParcelable(ScheduleBean.class.getClassLoader());
        this.zlegCount = in.readInt();
        this.isRewardZleg = in.readByte() != 0;
        this.level = in.readInt();
        this.anchorLevel = in.readInt();
        this.guess = in.readParcelable(GuessBean.class.getClassLoader());
        // Same fresh-list step as in readFromParcel, for the same reason.
        this.toMember = new ArrayList<ToMemberBean>();
        in.readList(this.toMember, ToMemberBean.class.getClassLoader());
        this.img = in.createStringArrayList();
        this.hotReply = new ArrayList<HotReplyBean>();
        in.readList(this.hotReply, HotReplyBean.class.getClassLoader());
        this.videoInfo = in.readParcelable(VideoInfo.class.getClassLoader());
        this.actionPath = in.readString();
        this.actionTitle = in.readString();
    }

    /**
     * Android finds this public static CREATOR field by name to rebuild instances; newArray only
     * allocates an empty array of the given size.
     */
    public static final Parcelable.Creator<CommunityListItemModel> CREATOR = new Parcelable.Creator<CommunityListItemModel>() {
        @Override
        public CommunityListItemModel createFromParcel(Parcel source) {
            return new CommunityListItemModel(source);
        }

        @Override
        public CommunityListItemModel[] newArray(int size) {
            return new CommunityListItemModel[size];
        }
    };

    /**
     * Blue and red side data: two team codes, two logos, a status code and a score per side,
     * parcelled as four strings then three ints in declaration order.
     */
    public static class ScheduleBean implements Parcelable {
        @JSONField(name = "teamCodeBlue")
        public String teamCodeBlue;
        @JSONField(name = "teamCodeRed")
        public String teamCodeRed;
        @JSONField(name = "logoRed")
        public String logoRed;
        @JSONField(name = "logoBlue")
        public String logoBlue;
        @JSONField(name = "status")
        public int status;
        @JSONField(name = "scoreBlue")
        public int scoreBlue;
        @JSONField(name = "scoreRed")
        public int scoreRed;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.teamCodeBlue);
            dest.writeString(this.teamCodeRed);
            dest.writeString(this.logoRed);
            dest.writeString(this.logoBlue);
            dest.writeInt(this.status);
            dest.writeInt(this.scoreBlue);
            dest.writeInt(this.scoreRed);
        }

        /**
         * Overwrites this instance's fields in writeToParcel's order; the protected constructor
         * does the same for new instances.
         */
        public void readFromParcel(Parcel source) {
            this.teamCodeBlue = source.readString();
            this.teamCodeRed = source.readString();
            this.logoRed = source.readString();
            this.logoBlue = source.readString();
            this.status = source.readInt();
            this.scoreBlue = source.readInt();
            this.scoreRed = source.readInt();
        }

        public ScheduleBean() {
        }

        /**
         * Used by ScheduleBean.CREATOR, which the outer class reaches through readParcelable.
         */
        protected ScheduleBean(Parcel in) {
            this.teamCodeBlue = in.readString();
            this.teamCodeRed = in.readString();
            this.logoRed = in.readString();
            this.logoBlue = in.readString();
            this.status = in.readInt();
            this.scoreBlue = in.readInt();
            this.scoreRed = in.readInt();
        }

        public static final Creator<ScheduleBean> CREATOR = new Creator<ScheduleBean>() {
            @Override
            public ScheduleBean createFromParcel(Parcel source) {
                return new ScheduleBean(source);
            }

            @Override
            public ScheduleBean[] newArray(int size) {
                return new ScheduleBean[size];
            }
        };
    }

    /**
     * Three int codes parcelled in declaration order; scoreNames is not part of the parcel but is
     * a final field set on every construction, so it is present on beans built by fastjson or from
     * a parcel.
     */
    public static class GuessBean implements Parcelable {
        @JSONField(name = "winTeam")
        public int winTeam;
        @JSONField(name = "winScore")
        public int winScore;
        @JSONField(name = "winResult")
        public int winResult;

        public GuessBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.winTeam);
            dest.writeInt(this.winScore);
            dest.writeInt(this.winResult);
        }

        /**
         * Positions 0 to 5 hold the labels picked by winScore values 1 to 6.
         */
        final String[] scoreNames = new String[]{
                "1:0", "2:0", "2:1", "3:0", "3:1", "3:2"
        };

        /**
         * winScore 0 yields the suffix alone; otherwise winScore picks scoreNames[winScore - 1],
         * so winScore 3 gives "2:1" followed by the suffix. winScore must be 0 to 6, since any
         * other value indexes outside the array and throws ArrayIndexOutOfBoundsException.
         */
        public String getScoreDetail() {
            if (winScore != 0) {
                return scoreNames[winScore - 1] + "胜出";
            }
            return "胜出";
        }

        public void readFromParcel(Parcel source) {
            this.winTeam = source.readInt();
            this.winScore = source.readInt();
            this.winResult = source.readInt();
        }

        /**
         * Reads the three ints in the order writeToParcel wrote them; used by GuessBean.CREATOR.
         */
        protected GuessBean(Parcel in) {
            this.winTeam = in.readInt();
            this.winScore = in.readInt();
            this.winResult = in.readInt();
        }

        public static final Parcelable.Creator<GuessBean> CREATOR = new Parcelable.Creator<GuessBean>() {
            @Override
            public GuessBean createFromParcel(Parcel source) {
                return new GuessBean(source);
            }

            @Override
            public GuessBean[] newArray(int size) {
                return new GuessBean[size];
            }
        };
    }

    /**
     * Carried inside toMember; being Serializable is what lets the outer writeList and readList
     * handle it without a CREATOR.
     */
    public static class ToMemberBean implements Serializable {
        @JSONField(name = "id")
        public int id;
        @JSONField(name = "nickname")
        public String nickname;
    }

    /**
     * childs is not written to the Parcel, so it is null after unparcelling. This class has no
     * readFromParcel.
     */
    public static class HotReplyBean implements Parcelable {
        @JSONField(name = "id")
        public int id;
        @JSONField(name = "content")
        public String content;
        @JSONField(name = "img")
        public String img;
        /**
         * memberId is a long but toMemberId an int, so the parcel code uses writeLong/readLong for
         * one and writeInt/readInt for the other.
         */
        @JSONField(name = "memberId")
        public long memberId;
        @JSONField(name = "nickname")
        public String nickname;
        @JSONField(name = "avatar")
        public String avatar;
        @JSONField(name = "toMemberId")
        public int toMemberId;
        @JSONField(name = "toNickname")
        public String toNickname;
        @JSONField(name = "praiseCount")
        public int praiseCount;
        @JSONField(name = "createTime")
        public int createTime;
        @JSONField(name = "isPraise")
        public boolean isPraise;
        @JSONField(name = "showTime")
        public String showTime;

        @JSONField(name = "childs")
        public Object childs;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.id);
            dest.writeString(this.content);
            dest.writeString(this.img);
            dest.writeLong(this.memberId);
            dest.writeString(this.nickname);
            dest.writeString(this.avatar);
            dest.writeInt(this.toMemberId);
            dest.writeString(this.toNickname);
            dest.writeInt(this.praiseCount);
            dest.writeInt(this.createTime);
            dest.writeByte((byte) (this.isPraise ? 1 : 0));
            dest.writeString(this.showTime);
        }

        public HotReplyBean() {
        }

        protected HotReplyBean(Parcel in) {
            this.id = in.readInt();
            this.content = in.readString();
            this.img = in.readString();
            this.memberId = in.readLong();
            this.nickname = in.readString();
            this.avatar = in.readString();
            this.toMemberId = in.readInt();
            this.toNickname = in.readString();
            this.praiseCount = in.readInt();
            this.createTime = in.readInt();
            this.isPraise = in.readByte() != 0;
            this.showTime = in.readString();
        }

        /**
         * Reached by the outer readList for each hotReply element through HotReplyBean's class
         * loader.
         */
        public static final Parcelable.Creator<HotReplyBean> CREATOR = new Parcelable.Creator<HotReplyBean>() {
            @Override
            public HotReplyBean createFromParcel(Parcel source) {
                return new HotReplyBean(source);
            }

            @Override
            public HotReplyBean[] newArray(int size) {
                return new HotReplyBean[size];
            }
        };
    }

    /**
     * Video metadata parcelled in declaration order as four ints and three strings interleaved, so
     * the read order must follow the exact mix of int and String calls.
     */
    public static class VideoInfo implements Parcelable {
        @JSONField(name = "time")
        public int time;
        @JSONField(name = "size")
        public String size;
        @JSONField(name = "frameRate")
        public String frameRate;
        @JSONField(name = "frameHigh")
        public int frameHigh;
        @JSONField(name = "frameWidth")
        public int frameWidth;
        @JSONField(name = "fileType")
        public String fileType;
        @JSONField(name = "bitRate")
        public int bitRate;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.time);
            dest.writeString(this.size);
            dest.writeString(this.frameRate);
            dest.writeInt(this.frameHigh);
            dest.writeInt(this.frameWidth);
            dest.writeString(this.fileType);
            dest.writeInt(this.bitRate);
        }

        public void readFromParcel(Parcel source) {
            this.time = source.readInt();
            this.size = source.readString();
            this.frameRate = source.readString();
            this.frameHigh = source.readInt();
            this.frameWidth = source.readInt();
            this.fileType = source.readString();
            this.bitRate = source.readInt();
        }

        public VideoInfo() {
        }

        protected VideoInfo(Parcel in) {
            this.time = in.readInt();
            this.size = in.readString();
            this.frameRate = in.readString();
            this.frameHigh = in.readInt();
            this.frameWidth = in.readInt();
            this.fileType = in.readString();
            this.bitRate = in.readInt();
        }

        public static final Parcelable.Creator<VideoInfo> CREATOR = new Parcelable.Creator<VideoInfo>() {
            @Override
            public VideoInfo createFromParcel(Parcel source) {
                return new VideoInfo(source);
            }

            @Override
            public VideoInfo[] newArray(int size) {
                return new VideoInfo[size];
            }
        };

        /**
         * Builds one line of text from all seven fields; a null String field prints as null.
         */
        @Override
        public String toString() {
            return "VideoInfo{" +
                    "Time=" + time +
                    ", Size='" + size + '\'' +
                    ", FrameRate='" + frameRate + '\'' +
                    ", FrameHigh=" + frameHigh +
                    ", FrameWidth='" + frameWidth + '\'' +
                    ", FileType='" + fileType + '\'' +
                    ", BitRate=" + bitRate +
                    '}';
        }
    }
}
