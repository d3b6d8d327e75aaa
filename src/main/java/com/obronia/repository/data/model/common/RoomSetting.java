/*
 * Holds per-room display toggles, read from JSON by the keys in the annotations and passed between
 * Android components as a Parcelable. The no-arg constructor sets every flag on except
 * clear-screen. switchAllEffectShow flips the nine effect flags together, and the two block checks
 * read them back with a rule that depends on the room source type. Parcelling writes one byte per
 * flag in a fixed order, and both readers must repeat that order exactly.
 */
package com.obronia.repository.data.model.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;
import com.obronia.repository.data.model.params.repository.mallwin.live.RoomSourceType;

public class RoomSetting implements Parcelable {
    @JSONField(name = "isShowGiftEffect")
    public boolean isShowGiftEffect;
    @JSONField(name = "isShowChatMessageGiftEffect")
    public boolean isShowChatMessageGiftEffect;
    @JSONField(name = "isShowPayDanmuEffect")
    public boolean isShowPayDanmuEffect;
    @JSONField(name = "isShowVipJoinEffect")
    public boolean isShowVipJoinEffect;
    @JSONField(name = "isShowRedPacketEffect")
    public boolean isShowRedPacketEffect;
    @JSONField(name = "isShowRoomSoundsEffect")
    public boolean isShowRoomSoundsEffect;
    /**
     * The JSON key isOpenGameRecord maps onto isShowGameRecordEffect, so renaming either side
     * breaks deserialization.
     */
    @JSONField(name = "isOpenGameRecord")
    public boolean isShowGameRecordEffect;

    /**
     * The camera, mic, loudspeaker, clear-screen and game-list flags are not touched by
     * switchAllEffectShow and are not read by either block check.
     */
    @JSONField(name = "isOpenAnchorCamera")
    public boolean isOpenAnchorCamera;
    @JSONField(name = "isOpenMic")
    public boolean isOpenMic;
    @JSONField(name = "isOpenLoudspeaker")
    public boolean isOpenLoudspeaker;
    @JSONField(name = "isClearScreen")
    public boolean isClearScreen;
    @JSONField(name = "isShowGame")
    public boolean isShowGame; // 是否显示游戏列表

    @JSONField(name = "isShowGiftRemindRing")
    public boolean isShowGiftRemindRing;
    @JSONField(name = "isShowTask")
    public boolean isShowTask;

    /**
     * Sets all nine effect flags, including the gift remind ring and tasks, to the same value. For
     * example, switchAllEffectShow(false) makes isAllEffectBlock return true for every source
     * type.
     */
    public void switchAllEffectShow(boolean isShow) {
        this.isShowGiftEffect = isShow;
        this.isShowChatMessageGiftEffect = isShow;
        this.isShowPayDanmuEffect = isShow;
        this.isShowVipJoinEffect = isShow;
        this.isShowRedPacketEffect = isShow;
        this.isShowRoomSoundsEffect = isShow;
        this.isShowGameRecordEffect = isShow;
        this.isShowGiftRemindRing = isShow;
        this.isShowTask = isShow;
    }

    /**
     * Returns true only when every effect flag is off. Room sounds count only for OFFICIAL and
     * SCHEDULE sources; any other value, including null, skips them. For example, with everything
     * off except room sounds, OFFICIAL gives false and any other source gives true.
     */
    public boolean isAllEffectBlock(RoomSourceType sourceType) {
        if (sourceType == RoomSourceType.OFFICIAL || sourceType == RoomSourceType.SCHEDULE) {
            return !isShowGiftEffect
                    && !isShowChatMessageGiftEffect
                    && !isShowPayDanmuEffect
                    && !isShowVipJoinEffect
                    && !isShowRedPacketEffect
                    && !isShowRoomSoundsEffect
                    && !isShowGameRecordEffect
                    && !isShowGiftRemindRing
                    && !isShowTask;
        } else {
            return !isShowGiftEffect
                    && !isShowChatMessageGiftEffect
                    && !isShowPayDanmuEffect
                    && !isShowVipJoinEffect
                    && !isShowRedPacketEffect
                    && !isShowGameRecordEffect
                    && !isShowGiftRemindRing
                    && !isShowTask;
        }

    }

    /**
     * Returns true when at least one effect flag is off, but isShowTask is never read here.
     * Turning off only tasks therefore gives false. Room sounds again count only for OFFICIAL and
     * SCHEDULE: with only room sounds off, SCHEDULE gives true and any other source gives false.
     */
    public boolean isHasEffectBlock(RoomSourceType sourceType) {
        if (sourceType == RoomSourceType.OFFICIAL || sourceType == RoomSourceType.SCHEDULE) {
            return !isShowGiftEffect ||
                    !isShowChatMessageGiftEffect ||
                    !isShowPayDanmuEffect ||
                    !isShowVipJoinEffect || !isShowRedPacketEffect ||
                    !isShowRoomSoundsEffect ||
                    !isShowGameRecordEffect ||
                    !isShowGiftRemindRing;
        } else {
            return !isShowGiftEffect ||
                    !isShowChatMessageGiftEffect ||
                    !isShowPayDanmuEffect ||
                    !isShowVipJoinEffect || !isShowRedPacketEffect ||
                    !isShowGameRecordEffect ||
                    !isShowGiftRemindRing;
        }

    }

    /**
     * These defaults apply to new instances. When fastjson fills an object through this
     * constructor, keys missing from the JSON keep these values.
     */
    public RoomSetting() {
        this.isShowGiftEffect = true;
        this.isShowChatMessageGiftEffect = true;
        this.isShowPayDanmuEffect = true;
        this.isShowVipJoinEffect = true;
        this.isShowRedPacketEffect = true;
        this.isShowRoomSoundsEffect = true;
        this.isShowGameRecordEffect = true;
        this.isOpenAnchorCamera = true;
        this.isOpenMic = true;
        this.isOpenLoudspeaker = true;
        this.isClearScreen = false;
        this.isShowGame = true;
        this.isShowGiftRemindRing = true;
        this.isShowTask = true;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes fourteen bytes, 1 for true and 0 for false. Loudspeaker is written before mic,
        // unlike the field order. Any added field must be appended in the same position here, in
        // readFromParcel and in the Parcel constructor.
        dest.writeByte(this.isShowGiftEffect ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isShowChatMessageGiftEffect ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isShowPayDanmuEffect ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isShowVipJoinEffect ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isShowRedPacketEffect ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isShowRoomSoundsEffect ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isShowGameRecordEffect ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isOpenAnchorCamera ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isOpenLoudspeaker ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isOpenMic ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isClearScreen ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isShowGame ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isShowGiftRemindRing ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isShowTask ? (byte) 1 : (byte) 0);
    }

    /**
     * Refills an existing instance from the same byte sequence that writeToParcel writes, and
     * keeps that method's order.
     */
    public void readFromParcel(Parcel source) {
        this.isShowGiftEffect = source.readByte() != 0;
        this.isShowChatMessageGiftEffect = source.readByte() != 0;
        this.isShowPayDanmuEffect = source.readByte() != 0;
        this.isShowVipJoinEffect = source.readByte() != 0;
        this.isShowRedPacketEffect = source.readByte() != 0;
        this.isShowRoomSoundsEffect = source.readByte() != 0;
        this.isShowGameRecordEffect = source.readByte() != 0;
        this.isOpenAnchorCamera = source.readByte() != 0;
        this.isOpenLoudspeaker = source.readByte() != 0;
        this.isOpenMic = source.readByte() != 0;
        this.isClearScreen = source.readByte() != 0;
        this.isShowGame = source.readByte() != 0;
        this.isShowGiftRemindRing = source.readByte() != 0;
        this.isShowTask = source.readByte() != 0;
    }

    /**
     * Called by CREATOR. It reads in the same order as writeToParcel, so a mismatch would shift
     * every later flag.
     */
    protected RoomSetting(Parcel in) {
        this.isShowGiftEffect = in.readByte() != 0;
        this.isShowChatMessageGiftEffect = in.readByte() != 0;
        this.isShowPayDanmuEffect = in.readByte() != 0;
        this.isShowVipJoinEffect = in.readByte() != 0;
        this.isShowRedPacketEffect = in.readByte() != 0;
        this.isShowRoomSoundsEffect = in.readByte() != 0;
        this.isShowGameRecordEffect = in.readByte() != 0;
        this.isOpenAnchorCamera = in.readByte() != 0;
        this.isOpenLoudspeaker = in.readByte() != 0;
        this.isOpenMic = in.readByte() != 0;
        this.isClearScreen = in.readByte() != 0;
        this.isShowGame = in.readByte() != 0;
        this.isShowGiftRemindRing = in.readByte() != 0;
        this.isShowTask = in.readByte() != 0;
    }

    /**
     * Android uses CREATOR to rebuild instances and typed arrays from a Parcel.
     */
    public static final Creator<RoomSetting> CREATOR = new Creator<RoomSetting>() {
        @Override
        public RoomSetting createFromParcel(Parcel source) {
            return new RoomSetting(source);
        }

        @Override
        public RoomSetting[] newArray(int size) {
            return new RoomSetting[size];
        }
    };
}
