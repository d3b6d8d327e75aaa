/*
 * Start-up state for opening a live room, bound by fastjson and parcelable: a status code, header
 * tips, room info, a category list, a lock gift, charge settings, start parameters and the push
 * mode. Helper methods read these nullable pieces to answer simple questions, such as whether
 * charging is allowed or which statuses mean a rebroadcast or a regular room. writeToParcel,
 * readFromParcel and the Parcel constructor share one field order, which starts with charge and
 * differs from the declaration order.
 */
package com.obronia.repository.data.model.response.repository.mallwin.live;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;
import com.obronia.repository.data.model.common.PushVideoMode;
import com.obronia.repository.data.model.params.repository.mallwin.live.CategoryType;
import com.obronia.repository.data.model.params.repository.mallwin.live.LiveStartParams;
import com.obronia.repository.data.model.response.common.CommonTips;

import java.util.List;

/**
 * 直播间初始化
 */
public class LiveStartInitModel implements Parcelable {
    @JSONField(name = "status")
    public int status;
    @JSONField(name = "tips")
    public CommonTips tips;//头部提示信息
    @JSONField(name = "room")
    public RoomInfoV2 room;
    @JSONField(name = "categoryList")
    public List<TypeLiveCategory> categoryList;//开播直播分类
    @JSONField(name = "gift")
    public LockGift gift;
    @JSONField(name = "charge")
    public LiveCharge charge;
    @JSONField(name = "liveStartParams")
    public LiveStartParams liveStartParams;//指定直播间参数
    @JSONField(name = "pushVideoMode")
    public PushVideoMode pushVideoMode;//视频推流类型

    @JSONField(deserialize = false, serialize = false)
    public String getMsgByStatus2() {
        return tips != null ? tips.getMsg() : "";
    }

    @JSONField(deserialize = false, serialize = false)
    public TypeLiveCategory categorys(CategoryType categoryType) {
        // Returns the first category whose code equals categoryType.value(), or null when none
        // match; categoryList must be set, since the loop iterates over it directly.
        for (TypeLiveCategory typeLiveCategory : categoryList) {
            if (categoryType.value().equals(typeLiveCategory.code)) {
                return typeLiveCategory;
            }
        }
        return null;
    }

    /**
     * @return 是否开启打赏
     */
    @JSONField(deserialize = false, serialize = false)
    public boolean allowCharge() {
        // False when charge is missing; otherwise the charge's allow flag.
        return charge != null && charge.allow;
    }

    @JSONField(deserialize = false, serialize = false)
    public boolean allowPwd() {
        // Same null handling as allowCharge, but reads the pwd flag.
        return charge != null && charge.pwd;
    }

    public boolean hasLockGift() {
        // True when gift is present and has a non-empty id.
        return gift != null && !TextUtils.isEmpty(gift.id);
    }

    /**
     * 直播重播
     */
    @JSONField(deserialize = false, serialize = false)
    public boolean isLiveRebroadcast() {
        // Statuses 1, 6 and 7 count as a rebroadcast; every other value, 8 included, does not.
        return status == 1 || status == 6 || status == 7;
    }

    /**
     * 常态房间
     */
    @JSONField(deserialize = false, serialize = false)
    public boolean isRegularRoom() {
        return status == 8;
    }

    public LiveStartInitModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is charge, status, tips, room, categoryList, gift, liveStartParams,
        // pushVideoMode, and both read paths must follow it exactly.
        dest.writeParcelable(this.charge, flags);
        dest.writeInt(this.status);
        dest.writeParcelable(this.tips, flags);
        dest.writeParcelable(this.room, flags);
        dest.writeTypedList(this.categoryList);
        dest.writeParcelable(this.gift, flags);
        dest.writeParcelable(this.liveStartParams, flags);
        // The enum travels as its ordinal, with -1 standing for null; reading uses
        // values()[ordinal], so writer and reader need the same constant order.
        dest.writeInt(this.pushVideoMode == null ? -1 : this.pushVideoMode.ordinal());
    }

    /**
     * Refills an existing instance; its steps mirror the Parcel constructor and must change
     * together with writeToParcel.
     */
    public void readFromParcel(Parcel source) {
        this.charge = source.readParcelable(LiveCharge.class.getClassLoader());
        this.status = source.readInt();
        this.tips = source.readParcelable(CommonTips.class.getClassLoader());
        this.room = source.readParcelable(RoomInfo.class.getClassLoader());
        this.categoryList = source.createTypedArrayList(TypeLiveCategory.CREATOR);
        this.gift = source.readParcelable(LockGift.class.getClassLoader());
        this.liveStartParams = source.readParcelable(LiveStartParams.class.getClassLoader());
        int tmpPushVideoMode = source.readInt();
        this.pushVideoMode = tmpPushVideoMode == -1 ? null : PushVideoMode.values()[tmpPushVideoMode];
    }

    protected LiveStartInitModel(Parcel in) {
        this.charge = in.readParcelable(LiveCharge.class.getClassLoader());
        this.status = in.readInt();
        this.tips = in.readParcelable(CommonTips.class.getClassLoader());
        this.room = in.readParcelable(RoomInfo.class.getClassLoader());
        this.categoryList = in.createTypedArrayList(TypeLiveCategory.CREATOR);
        this.gift = in.readParcelable(LockGift.class.getClassLoader());
        this.liveStartParams = in.readParcelable(LiveStartParams.class.getClassLoader());
        int tmpPushVideoMode = in.readInt();
        this.pushVideoMode = tmpPushVideoMode == -1 ? null : PushVideoMode.values()[tmpPushVideoMode];
    }

    public static final Parcelable.Creator<LiveStartInitModel> CREATOR = new Parcelable.Creator<LiveStartInitModel>() {
        @Override
        public LiveStartInitModel createFromParcel(Parcel source) {
            return new LiveStartInitModel(source);
        }

        @Override
        public LiveStartInitModel[] newArray(int size) {
            return new LiveStartInitModel[size];
        }
    };
}
