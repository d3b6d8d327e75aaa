/*
 * Holds the state of one live room as sent in JSON, and carries it between Android components as a
 * Parcelable. The derived getters turn raw codes into enums: source to RoomSourceType, template to
 * RoomTemplate, showType to ScreenType, and categoryCode to CategoryType. Three of these getters
 * are marked to stay out of JSON. Parcel reading and writing follow one fixed field order, so the
 * constructor and writeToParcel must change together.
 */
package com.obronia.repository.data.model.response.repository.mallwin.live;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;
import com.obronia.repository.data.model.params.repository.mallwin.live.CategoryType;
import com.obronia.repository.data.model.params.repository.mallwin.live.RoomSourceType;
import com.obronia.repository.data.model.params.repository.mallwin.live.RoomTemplate;
import com.obronia.repository.data.model.params.repository.mallwin.live.ScreenType;
import com.obronia.repository.data.model.response.repository.mallwin.member.FamilyInfo;

public class RoomInfo implements Parcelable {

    @JSONField(name = "anchorId")               public String anchorId;
    @JSONField(name = "signedAnchor")           public boolean signedAnchor;
    @JSONField(name = "nickname")               public String nickname;
    @JSONField(name = "avatar")                 public String avatar;
    @JSONField(name = "anchorExp")              public long anchorExp;
    @JSONField(name = "memberExp")              public long memberExp;
    @JSONField(name = "categoryCode")           public String categoryCode;
    @JSONField(name = "liveTypeCode")           public String liveTypeCode;
    @JSONField(name = "liveTypeName")           public String liveTypeName;
    @JSONField(name = "onlineNumber")           public long onlineNumber;
    @JSONField(name = "heat")                   public long heat;
    @JSONField(name = "family")                 public FamilyInfo family;
    @JSONField(name = "videoHeight")            public int videoHeight;
    @JSONField(name = "videoWidth")             public int videoWidth;
    @JSONField(name = "screenWidth")            public int screenWidth;
    @JSONField(name = "screenHeight")           public int screenHeight;
    /**
     * Keeps -1 when the JSON has no "noTalking" key, since fastjson leaves unmapped fields at
     * their initial value.
     */
    @JSONField(name = "noTalking")              public int noTalking = -1;
    @JSONField(name = "pwd")                    public String pwd;
    /**
     * Filled from the JSON key "_switch", not from a key named after the field.
     */
    @JSONField(name = "_switch")                public int anchorLiveStatus;
    @JSONField(name = "showType")               public int showType;
    @JSONField(name = "hImg")                   public String hImg;
    @JSONField(name = "vImg")                   public String vImg;
    @JSONField(name = "template")               public String template;
    /**
     * Defaults to 4 when the JSON omits "seat"; a parcel always carries the written value.
     */
    @JSONField(name = "seat")                   public int seat = 4;
    @JSONField(name = "source")                 public int source;
    @JSONField(name = "voiceSetting")           public VoiceSetting voiceSetting;
    @JSONField(name = "gameId")                 public int gameId;


    public static final Creator<RoomInfo> CREATOR = new Creator<RoomInfo>() {
        @Override
        public RoomInfo createFromParcel(Parcel in) {
            return new RoomInfo(in);
        }

        @Override
        public RoomInfo[] newArray(int size) {
            return new RoomInfo[size];
        }
    };

    public RoomInfo() {
    }

    /**
     * The read order must match writeToParcel exactly. showType is read right after heat and
     * before signedAnchor, which differs from the declaration order.
     */
    protected RoomInfo(Parcel in) {
        anchorId = in.readString();
        nickname = in.readString();
        avatar = in.readString();
        anchorExp = in.readLong();
        memberExp = in.readLong();
        categoryCode = in.readString();
        liveTypeCode = in.readString();
        liveTypeName = in.readString();
        onlineNumber = in.readLong();
        heat = in.readLong();
        showType = in.readInt();
        signedAnchor = in.readByte() != 0;
        // Nested Parcelables are rebuilt with their own class loader. A null written by
        // writeParcelable reads back as null.
        family = in.readParcelable(FamilyInfo.class.getClassLoader());
        videoHeight = in.readInt();
        videoWidth = in.readInt();
        screenWidth = in.readInt();
        screenHeight = in.readInt();
        noTalking = in.readInt();
        pwd = in.readString();
        anchorLiveStatus = in.readInt();
        hImg = in.readString();
        vImg = in.readString();
        template = in.readString();
        seat = in.readInt();
        source = in.readInt();
        // voiceSetting is read between source and gameId, mirroring its slot in writeToParcel.
        voiceSetting = in.readParcelable(VoiceSetting.class.getClassLoader());
        gameId = in.readInt();
    }

    public RoomSourceType getRoomSourceType() {
        return RoomSourceType.get(source);
    }

    @JSONField(serialize = false, deserialize = false)
    public RoomTemplate getRoomTemplate() {
        return RoomTemplate.getSupportRoomTemplateInfo(template).getRoomTemplate();
    }

    @JSONField(serialize = false, deserialize = false)
    public ScreenType getScreenType() {
        // Only 1 means portrait; 0, 2 or any other value gives LANDSCAPE.
        return showType == 1 ? ScreenType.PORTRAIT : ScreenType.LANDSCAPE;
    }

    @JSONField(serialize = false, deserialize = false)
    public CategoryType getCategoryType() {
        CategoryType categoryType;
        // Calling equals on the constant's value keeps a null categoryCode safe. Null, or any code
        // matching neither constant, falls through to VIDEO_AUDIO.
        if (CategoryType.SINGLE_AUDIO.value().equals(categoryCode)) {
            categoryType = CategoryType.SINGLE_AUDIO;
        } else if (CategoryType.SCREEN_RECORD.value().equals(categoryCode)) {
            categoryType = CategoryType.SCREEN_RECORD;
        } else {
            categoryType = CategoryType.VIDEO_AUDIO;
        }
        return categoryType;
    }

    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes fields in the same sequence the Parcel constructor reads them. Adding a field
        // means putting it at the same position in both.
        dest.writeString(anchorId);
        dest.writeString(nickname);
        dest.writeString(avatar);
        dest.writeLong(anchorExp);
        dest.writeLong(memberExp);
        dest.writeString(categoryCode);
        dest.writeString(liveTypeCode);
        dest.writeString(liveTypeName);
        dest.writeLong(onlineNumber);
        dest.writeLong(heat);
        dest.writeInt(showType);
        // The boolean is stored as one byte, 1 or 0; the constructor treats any non-zero byte as
        // true.
        dest.writeByte((byte) (signedAnchor ? 1 : 0));
        dest.writeParcelable(family, flags);
        dest.writeInt(videoHeight);
        dest.writeInt(videoWidth);
        dest.writeInt(screenWidth);
        dest.writeInt(screenHeight);
        dest.writeInt(noTalking);
        dest.writeString(pwd);
        dest.writeInt(anchorLiveStatus);
        dest.writeString(hImg);
        dest.writeString(vImg);
        dest.writeString(template);
        dest.writeInt(seat);
        dest.writeInt(source);
        // writeParcelable records the class name, so a null voiceSetting or family can be written
        // and read back as null.
        dest.writeParcelable(voiceSetting, flags);
        dest.writeInt(gameId);
    }
}
