/*
 * Holds the answer to a room-entry check: a status code, an entry ticket, tip text, the anchor's
 * room details and a gift. The whole result is Parcelable so it can move between screens. The
 * three derived getters read only the nested room and turn its raw codes into CategoryType,
 * ScreenType and RoomTemplate values. Each getter gives a fixed answer when room is absent.
 */
package com.obronia.repository.data.model.response.repository.mallwin.live;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;
import com.obronia.repository.data.model.params.repository.mallwin.live.CategoryType;
import com.obronia.repository.data.model.params.repository.mallwin.live.RoomTemplate;
import com.obronia.repository.data.model.params.repository.mallwin.live.ScreenType;
import com.obronia.repository.data.model.response.common.CommonTips;

public class VerifyJoinModel implements Parcelable {
    @JSONField(name = "status")
    public int status;//状态（0：已下线 3:被踢出 4：被拉黑，1：正常进入，100：普通房跳转，101：主播房跳转，-1:该版本不支持，请升级， [2：未支付（已废弃）]）
    @JSONField(name = "ticket")
    public String ticket;//参会凭证
    @JSONField(name = "tips")
    public CommonTips tips;
    @JSONField(name = "room")
    public AnchorInfo room;//主播信息
    @JSONField(name = "gift")
    public LockGift gift;

    public VerifyJoinModel() {
    }

    /**
     * Builds a result without room, tips or gift. For such a result, getCategoryType and
     * getRoomTemplate return null and getScreenType returns PORTRAIT.
     */
    public VerifyJoinModel(int status, String ticket) {
        this.status = status;
        this.ticket = ticket;
    }

    /**
     * Read order matches writeToParcel: status, ticket, then the three nested parcelables. Each
     * nested read passes its own class's loader so that class's CREATOR can be found.
     */
    protected VerifyJoinModel(Parcel in) {
        status = in.readInt();
        ticket = in.readString();
        tips = in.readParcelable(CommonTips.class.getClassLoader());
        room = in.readParcelable(AnchorInfo.class.getClassLoader());
        gift = in.readParcelable(LockGift.class.getClassLoader());
    }

    public static final Creator<VerifyJoinModel> CREATOR = new Creator<VerifyJoinModel>() {
        @Override
        public VerifyJoinModel createFromParcel(Parcel in) {
            return new VerifyJoinModel(in);
        }

        @Override
        public VerifyJoinModel[] newArray(int size) {
            return new VerifyJoinModel[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(status);
        dest.writeString(ticket);
        dest.writeParcelable(tips, flags);
        dest.writeParcelable(room, flags);
        dest.writeParcelable(gift, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Hidden from fastjson both ways, so no derived key is produced in or expected from JSON.
     */
    @JSONField(serialize = false, deserialize = false)
    public CategoryType getCategoryType() {
        if (room == null) return null;
        CategoryType type;
        // Only SINGLE_AUDIO and SCREEN_RECORD are matched by code. Any other categoryCode falls
        // through to VIDEO_AUDIO, so an unrecognised code yields video rather than null.
        if (CategoryType.SINGLE_AUDIO.value().equals(room.categoryCode)) {
            type = CategoryType.SINGLE_AUDIO;
        } else if (CategoryType.SCREEN_RECORD.value().equals(room.categoryCode)) {
            type = CategoryType.SCREEN_RECORD;
        } else {
            type = CategoryType.VIDEO_AUDIO;
        }
        return type;
    }

    @JSONField(serialize = false, deserialize = false)
    public ScreenType getScreenType() {
        if (room == null) return ScreenType.PORTRAIT;
        // Only showType 1 gives PORTRAIT; 2, an unset 0 or any other value gives LANDSCAPE.
        return room.showType == 1 ? ScreenType.PORTRAIT : ScreenType.LANDSCAPE;
    }

    @JSONField(serialize = false, deserialize = false)
    public RoomTemplate getRoomTemplate() {
        if (room == null) return null;
        // Passes the template string to RoomTemplate for lookup and then unwraps the result. The
        // guard above ensures room is non-null here.
        return RoomTemplate.getSupportRoomTemplateInfo(room.template).getRoomTemplate();
    }

    /**
     * Holds the anchor's room details, parcelled field by field in declaration order. The
     * constructor and writeToParcel must keep the same sequence.
     */
    public static class AnchorInfo implements Parcelable {
        @JSONField(name = "liveCategory")
        public int liveCategory;
        @JSONField(name = "liveTypeCode")
        public String liveTypeCode;
        @JSONField(name = "categoryCode")
        public String categoryCode;
        @JSONField(name = "nickname")
        public String nickname;
        @JSONField(name = "avatar")
        public String avatar;
        @JSONField(name = "template")
        public String template;
        @JSONField(name = "showType")
        public int showType;//1:竖屏 2：横屏

        public AnchorInfo() {
        }

        protected AnchorInfo(Parcel in) {
            liveCategory = in.readInt();
            liveTypeCode = in.readString();
            categoryCode = in.readString();
            nickname = in.readString();
            avatar = in.readString();
            template = in.readString();
            showType = in.readInt();
        }

        public static final Creator<AnchorInfo> CREATOR = new Creator<AnchorInfo>() {
            @Override
            public AnchorInfo createFromParcel(Parcel in) {
                return new AnchorInfo(in);
            }

            @Override
            public AnchorInfo[] newArray(int size) {
                return new AnchorInfo[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(liveCategory);
            dest.writeString(liveTypeCode);
            dest.writeString(categoryCode);
            dest.writeString(nickname);
            dest.writeString(avatar);
            dest.writeString(template);
            dest.writeInt(showType);
        }
    }
}
