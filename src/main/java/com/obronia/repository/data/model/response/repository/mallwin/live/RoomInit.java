/*
 * Holds the response that sets up a live room, read by fastjson and passed between components as a
 * Parcelable. It bundles IM config, room details, the linked game, a tip message, the template and
 * link info. It also turns the int codes liveServiceType and liveMode into enums on request. The
 * parcel carries fields in the order writeToParcel writes them, and the Parcel constructor reads
 * them back the same way.
 */
package com.obronia.repository.data.model.response.repository.mallwin.live;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;
import com.obronia.repository.data.model.params.repository.mallwin.live.RoomTemplate;

public class RoomInit implements Parcelable {

    @JSONField(name = "error")
    public String error;
    @JSONField(name = "im")
    public ImConfig im;
    @JSONField(name = "liveMode")
    public int liveMode;
    @JSONField(name = "room")
    public RoomInfo room;
    @JSONField(name = "systemMsg")
    public String systemMsg;
    @JSONField(name = "liveServiceType")
    public int liveServiceType;

    /**
     * 主播关联游戏信息
     */
    @JSONField(name = "game")
    public PlayerGame game;

    /**
     * 初始化时命中准入策略的提示信息
     */
    @JSONField(name = "tipMsg")
    public TipMsg tipMsg;

    /**
     * 直播间模板
     */
    @JSONField(name = "template")
    public RoomTemplate template;

    /**
     * 初始化时关联关系
     */
    @JSONField(name = "link")
    public LinkInfo linkInfo;

    @JSONField(serialize = false, deserialize = false)
    public RoomTemplate getRoomTemplate() {
        return template;
    }

    public LiveServiceType getLiveServiceType() {
        LiveServiceType returnLiveServiceType;
        // liveServiceType 1 selects SDK; 0, 2 or any other value, including the default 0 when the
        // key is missing, selects RTMP.
        switch (liveServiceType) {
            case 1:
                returnLiveServiceType = LiveServiceType.SDK;
                break;
            default:
                returnLiveServiceType = LiveServiceType.RTMP;
                break;
        }
        return returnLiveServiceType;

    }

    public LiveMode getLiveMode() {
        // Resolving the int code is left to LiveMode.getLiveMode.
        return LiveMode.getLiveMode(liveMode);
    }

    public boolean hasGame() {
        // Unlike RoomInfoV2, which tests a numeric id, a game counts as present here whenever a
        // game object was parsed.
        return game != null;
    }

    public RoomInit() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.im, flags);
        dest.writeParcelable(this.room, flags);
        dest.writeString(this.systemMsg);
        dest.writeInt(this.liveServiceType);
        dest.writeParcelable(this.game, flags);
        dest.writeParcelable(this.tipMsg, flags);
        // The enum goes out as its ordinal, with -1 standing for null; the reader indexes
        // RoomTemplate.values() with it, so reordering RoomTemplate constants changes what an
        // existing parcel decodes to.
        dest.writeInt(this.template == null ? -1 : this.template.ordinal());
        dest.writeParcelable(this.linkInfo, flags);
    }

    protected RoomInit(Parcel in) {
        // Reads follow writeToParcel's order one for one; a mismatch would feed one field's bytes
        // into another.
        this.im = in.readParcelable(ImConfig.class.getClassLoader());
        this.room = in.readParcelable(RoomInfo.class.getClassLoader());
        this.systemMsg = in.readString();
        this.liveServiceType = in.readInt();
        this.game = in.readParcelable(PlayerGame.class.getClassLoader());
        this.tipMsg = in.readParcelable(TipMsg.class.getClassLoader());
        int tmpTemplate = in.readInt();
        this.template = tmpTemplate == -1 ? null : RoomTemplate.values()[tmpTemplate];
        this.linkInfo = in.readParcelable(LinkInfo.class.getClassLoader());
    }

    public static final Parcelable.Creator<RoomInit> CREATOR = new Parcelable.Creator<RoomInit>() {
        @Override
        public RoomInit createFromParcel(Parcel source) {
            return new RoomInit(source);
        }

        @Override
        public RoomInit[] newArray(int size) {
            return new RoomInit[size];
        }
    };
}
