/*
 * Holds one live room's details as read by fastjson from JSON keys, and carries them between
 * Android components as a Parcelable. The server's raw codes stay as plain fields. Derived getters
 * turn them into richer types: source into share or schedule flags and RoomSourceType, template
 * into RoomTemplate and RoomTemplateInfo, showType into ScreenType, and categoryCode into
 * CategoryType. Parceling writes fields in one fixed order, and readFromParcel and the Parcel
 * constructor read them back in that same order.
 */
package com.obronia.repository.data.model.response.repository.mallwin.live;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;
import com.obronia.repository.data.model.params.repository.mallwin.live.CategoryType;
import com.obronia.repository.data.model.params.repository.mallwin.live.RoomSourceType;
import com.obronia.repository.data.model.params.repository.mallwin.live.RoomTemplate;
import com.obronia.repository.data.model.params.repository.mallwin.live.RoomTemplateInfo;
import com.obronia.repository.data.model.params.repository.mallwin.live.ScreenType;
import com.obronia.repository.data.model.response.common.RoomSwitch;

import java.util.List;

public class RoomInfoV2 implements Parcelable {

    @JSONField(name = "anchorId")
    public String anchorId;
    @JSONField(name = "nickname")
    public String nickname;
    @JSONField(name = "avatar")
    public String avatar;
    @JSONField(name = "signedAnchor")
    public boolean signedAnchor;
    @JSONField(name = "categoryCode")
    public String categoryCode;
    @JSONField(name = "liveTypeCode")
    public String liveTypeCode;
    @JSONField(name = "template")
    public String template;
    @JSONField(name = "onlineNumber")
    public String onlineNumber;
    @JSONField(name = "heat")
    public String heat;
    @JSONField(name = "showType")
    public int showType;
    /**
     * The JSON key "_switch" is stored under the name anchorLiveStatus, so the field name and the
     * wire name differ here.
     */
    @JSONField(name = "_switch")
    public int anchorLiveStatus;
    @JSONField(name = "roomSwitch")
    public int roomSwitch;
    @JSONField(name = "hImg")
    public String hImg;
    @JSONField(name = "vImg")
    public String vImg;
    /**
     * 4 三栏式直播
     */
    @JSONField(name = "seat")
    public int seat = 4;
    /**
     * 4、5 ：直播分享
     * 6、7 ：预告 / 回放
     */
    @JSONField(name = "source")
    public int source;
    @JSONField(name = "gameId")
    public int gameId;
    @JSONField(name = "streamSetting")
    public StreamSetting streamSetting;
    @JSONField(name = "voiceSetting")
    public VoiceSetting voiceSetting;

    /**
     * 用户直播分享登录密码
     */
    @JSONField(name = "pwd")
    public String pwd;

    @JSONField(name = "pushUrl")
    public String pushUrl;


    // source 为 4 或 5
    @JSONField(deserialize = false, serialize = false)
    public boolean isAnchorLiveShare() {
        return source == 4 || source == 5;
    }


    // source 为 6 或 7
    @JSONField(deserialize = false, serialize = false)
    public boolean isScheduleRoom() {
        return source == 6 || source == 7;
    }

    /**
     * Hands the single roomSwitch int to RoomSwitch.get and returns its result; nothing is cached
     * here, so a changed roomSwitch shows up on the next call.
     */
    public List<RoomSwitch> getRoomSwitchList() {
        return RoomSwitch.get(roomSwitch);
    }


    /**
     * The annotation tells fastjson not to treat this getter as a JSON property, so it is neither
     * written out nor filled from input; the other derived getters carry the same annotation.
     */
    @JSONField(deserialize = false, serialize = false)
    public RoomTemplate getRoomTemplate() {
        // Looks the template string up through RoomTemplate.getSupportRoomTemplateInfo and unwraps
        // its RoomTemplate, whereas getRoomTemplateInfo builds a new RoomTemplateInfo from the
        // same string on each call.
        return RoomTemplate.getSupportRoomTemplateInfo(template).getRoomTemplate();
    }

    @JSONField(deserialize = false, serialize = false)
    public RoomTemplateInfo getRoomTemplateInfo() {
        return new RoomTemplateInfo(template);
    }

    @JSONField(deserialize = false, serialize = false)
    public RoomSourceType getRoomSourceType() {
        // Maps the same source int tested by isAnchorLiveShare and isScheduleRoom onto the
        // RoomSourceType enum.
        return RoomSourceType.get(source);
    }

    @JSONField(deserialize = false, serialize = false)
    public ScreenType getScreenType() {
        // Only showType 1 means portrait; 0, 2 or any other value gives LANDSCAPE.
        return showType == 1 ? ScreenType.PORTRAIT : ScreenType.LANDSCAPE;
    }

    @JSONField(deserialize = false, serialize = false)
    public CategoryType getCategoryType() {
        CategoryType categoryType = null;

        // Checks SINGLE_AUDIO first, then SCREEN_RECORD; any other categoryCode falls through to
        // VIDEO_AUDIO, so every branch assigns a constant and the method never returns null.
        if (CategoryType.SINGLE_AUDIO.value().equals(categoryCode)) {
            categoryType = CategoryType.SINGLE_AUDIO;
        } else if (CategoryType.SCREEN_RECORD.value().equals(categoryCode)) {
            categoryType = CategoryType.SCREEN_RECORD;
        } else {
            categoryType = CategoryType.VIDEO_AUDIO;
        }
        return categoryType;
    }

    public boolean hasGame() {
        // A gameId of 0, which is also the int default when the JSON has no gameId, means the room
        // has no linked game.
        return gameId != 0;
    }

    public RoomInfoV2() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here must match readFromParcel and the Parcel constructor exactly, because
        // the parcel holds no names; adding or moving a field in one place alone shifts every
        // later read.
        dest.writeString(this.anchorId);
        dest.writeString(this.nickname);
        dest.writeString(this.avatar);
        // A boolean goes out as byte 1 or 0, and the readers treat any nonzero byte as true.
        dest.writeByte(this.signedAnchor ? (byte) 1 : (byte) 0);
        dest.writeString(this.categoryCode);
        dest.writeString(this.liveTypeCode);
        dest.writeString(this.template);
        dest.writeString(this.onlineNumber);
        dest.writeString(this.heat);
        dest.writeInt(this.showType);
        dest.writeInt(this.anchorLiveStatus);
        dest.writeInt(this.roomSwitch);
        dest.writeString(this.hImg);
        dest.writeString(this.vImg);
        dest.writeInt(this.seat);
        dest.writeInt(this.source);
        dest.writeInt(this.gameId);
        // writeParcelable records each nested object's class before its data, and a null setting
        // is read back as null.
        dest.writeParcelable(this.streamSetting, flags);
        dest.writeParcelable(this.voiceSetting, flags);
        dest.writeString(this.pushUrl);
    }

    /**
     * Refills an existing instance with the same reads as the Parcel constructor, so both must
     * change together with writeToParcel.
     */
    public void readFromParcel(Parcel source) {
        this.anchorId = source.readString();
        this.nickname = source.readString();
        this.avatar = source.readString();
        this.signedAnchor = source.readByte() != 0;
        this.categoryCode = source.readString();
        this.liveTypeCode = source.readString();
        this.template = source.readString();
        this.onlineNumber = source.readString();
        this.heat = source.readString();
        this.showType = source.readInt();
        this.anchorLiveStatus = source.readInt();
        this.roomSwitch = source.readInt();
        this.hImg = source.readString();
        this.vImg = source.readString();
        this.seat = source.readInt();
        this.source = source.readInt();
        this.gameId = source.readInt();
        // Each nested type's class loader is passed so readParcelable can resolve the class named
        // in the parcel.
        this.streamSetting = source.readParcelable(StreamSetting.class.getClassLoader());
        this.voiceSetting = source.readParcelable(VoiceSetting.class.getClassLoader());
        this.pushUrl = source.readString();
    }

    protected RoomInfoV2(Parcel in) {
        this.anchorId = in.readString();
        this.nickname = in.readString();
        this.avatar = in.readString();
        this.signedAnchor = in.readByte() != 0;
        this.categoryCode = in.readString();
        this.liveTypeCode = in.readString();
        this.template = in.readString();
        this.onlineNumber = in.readString();
        this.heat = in.readString();
        this.showType = in.readInt();
        this.anchorLiveStatus = in.readInt();
        this.roomSwitch = in.readInt();
        this.hImg = in.readString();
        this.vImg = in.readString();
        this.seat = in.readInt();
        this.source = in.readInt();
        this.gameId = in.readInt();
        this.streamSetting = in.readParcelable(StreamSetting.class.getClassLoader());
        this.voiceSetting = in.readParcelable(VoiceSetting.class.getClassLoader());
        this.pushUrl = in.readString();
    }

    public static final Creator<RoomInfoV2> CREATOR = new Creator<RoomInfoV2>() {
        @Override
        public RoomInfoV2 createFromParcel(Parcel source) {
            return new RoomInfoV2(source);
        }

        @Override
        public RoomInfoV2[] newArray(int size) {
            return new RoomInfoV2[size];
        }
    };
}
