/*
 * Describes one gift parsed by fastjson and passed between Android components as a Parcelable.
 * getGiftType maps the integer type to GiftType, and isRedPacketRain and isFullScreenGift build on
 * that mapping with a check on code or on the full-screen image. Equality and hash use only id.
 * The Parcel constructor reads fields in exactly the order writeToParcel writes them.
 */
package com.obronia.repository.data.model.response.repository.mallwin.resource;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;

public class Gift implements Parcelable {
    /**
     * Gift code that, on a VIRTUAL gift, marks the red packet rain effect.
     */
    public static final String RED_ENVELOPE = "red_envelope";

    @JSONField(name = "id")
    public String id;
    @JSONField(name = "name")
    public String name;
    /**
     * 礼物标志码
     */
    @JSONField(name = "code")
    public String code;
    @JSONField(name = "forAim")
    public String forAim;
    @JSONField(name = "money")
    public String money;
    @JSONField(name = "weight")
    public String weight;
    @JSONField(name = "effectsNoBgImage")
    public String effectsNoBgImage;
    /**
     * SVGA/MDoll动画地址
     */
    @JSONField(name = "effectsImageNoBgPath")
    public String effectsImageNoBgPath;
    /**
     * 动画背景码
     */
    @JSONField(name = "effectsBgCode")
    public String effectsBgCode;
    /**
     * 动画展示时间
     */
    @JSONField(name = "showTime")
    public long showTime;
    /**
     * 最少赠送数量
     */
    @JSONField(name = "minNumber")
    public String minNumber;
    /**
     * 最大赠送数量
     */
    @JSONField(name = "maxNumber")
    public String maxNumber;
    @JSONField(name = "tips")
    public String tips;
    /**
     * 礼物类型 1 SVGA动画，2 MDoll动画 3虚拟礼物,4全屏礼物
     */
    @JSONField(name = "type")
    public int type;
    /**
     * 单次赠送数量
     */
    @JSONField(name = "count")
    public String count;
    /**
     * type=4 时有效，全屏动画图片地址
     */
    @JSONField(name = "effectsImageFullScreen")
    public String effectsImageFullScreen;
    /**
     * type=4 时有效，公屏显示效果描述
     */
    @JSONField(name = "effectsTips")
    public String effectsTips;

    /**
     * True only for type 3 with code exactly "red_envelope"; a type 1 gift with that code does not
     * count.
     */
    @JSONField(deserialize = false, serialize = false)
    public boolean isRedPacketRain() {
        return getGiftType() == GiftType.VIRTUAL
                && Gift.RED_ENVELOPE.equals(code);
    }

    /**
     * True only for type 4 with a non-empty effectsImageFullScreen, so a type 4 gift without that
     * image is not treated as full screen.
     */
    @JSONField(deserialize = false, serialize = false)
    public boolean isFullScreenGift() {
        return getGiftType() == GiftType.FULL_SCREEN
                && !TextUtils.isEmpty(effectsImageFullScreen);
    }

    /**
     * Maps 2 to MDOLL, 3 to VIRTUAL and 4 to FULL_SCREEN; 1 and any other value, including 0 when
     * the JSON has no type, give SVGA.
     */
    @JSONField(deserialize = false, serialize = false)
    public GiftType getGiftType() {
        GiftType giftType;
        switch (type) {
            case 2:
                giftType = GiftType.MDOLL;
                break;
            case 3:
                giftType = GiftType.VIRTUAL;
                break;
            case 4:
                giftType = GiftType.FULL_SCREEN;
                break;
            case 1:
            default:
                giftType = GiftType.SVGA;
                break;
        }
        return giftType;
    }

    /**
     * Two gifts are equal when their ids are equal or both null, whatever their other fields;
     * hashCode follows the same rule, so gifts with one id collapse to one entry in sets and map
     * keys.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Gift gift = (Gift) o;

        return id != null ? id.equals(gift.id) : gift.id == null;

    }

    @Override
    public int hashCode() {
        return id != null ? id.hashCode() : 0;
    }

    public Gift() {
    }

    /**
     * Reads values in the order writeToParcel writes them, with showTime as a long and type as an
     * int; a new field needs the same position in both methods.
     */
    protected Gift(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.code = in.readString();
        this.forAim = in.readString();
        this.money = in.readString();
        this.weight = in.readString();
        this.effectsNoBgImage = in.readString();
        this.effectsImageNoBgPath = in.readString();
        this.effectsBgCode = in.readString();
        this.showTime = in.readLong();
        this.minNumber = in.readString();
        this.maxNumber = in.readString();
        this.tips = in.readString();
        this.type = in.readInt();
        this.count = in.readString();
        this.effectsImageFullScreen = in.readString();
        this.effectsTips = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.code);
        dest.writeString(this.forAim);
        dest.writeString(this.money);
        dest.writeString(this.weight);
        dest.writeString(this.effectsNoBgImage);
        dest.writeString(this.effectsImageNoBgPath);
        dest.writeString(this.effectsBgCode);
        dest.writeLong(this.showTime);
        dest.writeString(this.minNumber);
        dest.writeString(this.maxNumber);
        dest.writeString(this.tips);
        dest.writeInt(this.type);
        dest.writeString(this.count);
        dest.writeString(this.effectsImageFullScreen);
        dest.writeString(this.effectsTips);
    }

    /**
     * Rebuilds gifts through the Parcel constructor; GiftTab uses it to read its typed gift list.
     */
    public static final Creator<Gift> CREATOR = new Creator<Gift>() {
        @Override
        public Gift createFromParcel(Parcel source) {
            return new Gift(source);
        }

        @Override
        public Gift[] newArray(int size) {
            return new Gift[size];
        }
    };
}
