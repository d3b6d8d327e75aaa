/*
 * Start-live settings that are sent as JSON and passed between Android components as a Parcelable.
 * The two public constructors turn a ScreenType and a Gift into the numeric showType, giftId and
 * giftCount fields. getLockGift rebuilds a LockGift from those numbers. writeToParcel and the
 * Parcel constructor must keep the same field order.
 */
package com.obronia.repository.data.model.params.repository.mallwin.live;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;
import com.obronia.repository.data.model.response.repository.mallwin.live.LockGift;
import com.obronia.repository.data.model.response.repository.mallwin.resource.Gift;

public class LiveStartParams implements Parcelable{

    /**
     * 直播类型
     */
    @JSONField(name = "liveTypeCode")
    public String liveTypeCode;

    /**
     * 直播展示类型（竖屏 / 横屏）
     */
    @JSONField(name = "showType")
    public int showType;

    /**
     * 直播礼物id
     */
    @JSONField(name = "giftId")
    public long giftId;

    /**
     * 礼物数量
     */
    @JSONField(name = "giftCount")
    public long giftCount;

    /**
     * 限时间
     */
    @JSONField(name = "giftExpiredSpanTime")
    public long giftExpiredSpanTime;

    /**
     * 游戏皮肤 default b
     */
    @JSONField(name = "gameSkin")
    public String gameSkin;

    /**
     * 房间密码
     */
    @JSONField(name = "pwd")
    public String pwd;

    /**
     * 是否立刻参赛
     */
    @JSONField(name = "isJoin")
    public boolean isJoin;

    /**
     * 是否允许粉丝开始游戏
     */
    @JSONField(name = "isJoinByFans")
    public boolean isJoinByFans;

    /**
     * 是否允许打赏开始游戏
     */
    @JSONField(name = "isJoinByReward")
    public boolean isJoinByReward;

    /**
     * 客户端类型
     */
    @JSONField(name = "clientType")
    public int clientType;

    /**
     * OBS客户端的标识
     */
    @JSONField(name = "obsUuid")
    public String obsUuid;

    /**
     * screenType must not be null, because value() is called outside the try block. PORTRAIT
     * selects the skin "default", any other type selects "b", and isJoin follows hasGame.
     */
    public LiveStartParams(String liveTypeCode, ScreenType screenType, Gift lockGift, long giftExpiredSpanTime, String pwd, int clientType, String obsUuid, boolean hasGame) {
        this.liveTypeCode = liveTypeCode;
        this.showType = screenType.value();
        // A null lockGift, or a non-numeric id or count, is swallowed. With id "12" and count "x",
        // giftId becomes 12 and giftCount stays 0; with a null gift both stay 0.
        try {
            this.giftId = Long.parseLong(lockGift.id);
            this.giftCount = Long.parseLong(lockGift.count);
        } catch (Exception ignore) {

        }
        this.giftExpiredSpanTime = giftExpiredSpanTime;
        this.gameSkin = screenType == ScreenType.PORTRAIT ? "default" : "b";   //竖屏用 default 皮肤，否则用 b
        this.pwd = pwd;
        this.isJoin = hasGame;
        this.isJoinByFans = false;
        this.isJoinByReward = false;
        this.clientType = clientType;
        this.obsUuid = obsUuid;
    }

    /**
     * Takes the skin directly instead of deriving it from screenType; gift parsing follows the
     * same rules as the other constructor.
     */
    public LiveStartParams(String liveTypeCode, ScreenType screenType, Gift lockGift, long giftExpiredSpanTime, String gameSkin, String pwd, int clientType, String obsUuid, boolean hasGame) {
        this.liveTypeCode = liveTypeCode;
        this.showType = screenType.value();
        try {
            this.giftId = Long.parseLong(lockGift.id);
            this.giftCount = Long.parseLong(lockGift.count);
        } catch (Exception ignore) {

        }
        this.giftExpiredSpanTime = giftExpiredSpanTime;
        this.gameSkin = gameSkin;
        this.pwd = pwd;
        this.isJoin = false;
        this.isJoinByFans = false;
        this.isJoinByReward = false;
        this.clientType = clientType;
        this.obsUuid = obsUuid;
    }

    //获取选择的礼物
    public LockGift getLockGift() {
        // Returns null unless both giftId and giftCount are non-zero, so the parse failures above
        // read as no gift. For example, giftId 12 with giftCount 3 gives a LockGift with id "12"
        // and count "3".
        LockGift lockGift = null;
        if (this.giftId != 0 && this.giftCount != 0) {
            lockGift = new LockGift();
            lockGift.id = String.valueOf(this.giftId);
            lockGift.count = String.valueOf(this.giftCount);
        }
        return lockGift;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes liveTypeCode, showType, giftId, giftCount, giftExpiredSpanTime, gameSkin, pwd,
        // clientType and obsUuid in that order, and the Parcel constructor reads them back in the
        // same sequence.
        dest.writeString(this.liveTypeCode);
        dest.writeInt(this.showType);
        dest.writeLong(this.giftId);
        dest.writeLong(this.giftCount);
        dest.writeLong(this.giftExpiredSpanTime);
        dest.writeString(this.gameSkin);
        dest.writeString(this.pwd);
        dest.writeInt(this.clientType);
        dest.writeString(this.obsUuid);
    }

    /**
     * Android rebuilds instances through this creator, which delegates to the protected Parcel
     * constructor.
     */
    public static final Parcelable.Creator<LiveStartParams> CREATOR = new Parcelable.Creator<LiveStartParams>() {
        @Override
        public LiveStartParams createFromParcel(Parcel source) {
            return new LiveStartParams(source);
        }

        @Override
        public LiveStartParams[] newArray(int size) {
            return new LiveStartParams[size];
        }
    };

    protected LiveStartParams(Parcel in) {
        this.liveTypeCode = in.readString();
        this.showType = in.readInt();
        this.giftId = in.readLong();
        this.giftCount = in.readLong();
        this.giftExpiredSpanTime = in.readLong();
        this.gameSkin = in.readString();
        this.pwd = in.readString();
        this.clientType = in.readInt();
        this.obsUuid = in.readString();
    }
}
