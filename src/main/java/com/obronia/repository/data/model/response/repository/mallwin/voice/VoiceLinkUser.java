/*
 * Models one seat in a voice link room: who sits there, its LinkStatus, its microphone flags and
 * its identity. It is parsed from JSON by fastjson and passed as a Parcelable. Factories build
 * empty, locked, anchor and game player seats; kick resets a seat in place, and copy moves another
 * seat's user into it. Equality comes from memberId alone.
 */
package com.obronia.repository.data.model.response.repository.mallwin.voice;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;
import com.obronia.repository.data.livedata.LiveFunctionSettingInfoLiveData;
import com.obronia.repository.data.livedata.voice.VoiceLinkListLiveData;
import com.obronia.repository.data.model.params.repository.mallwin.live.CategoryType;
import com.obronia.repository.data.model.response.repository.mallwin.live.LiveFunctionSettingInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class VoiceLinkUser implements Parcelable {
    @JSONField(name = "memberId")
    public String memberId;

    @JSONField(name = "nickname")
    public String name;

    @JSONField(name = "position")
    public int pos;

    @JSONField(name = "avatar")
    public String avatar;

    @JSONField(name = "state")
    public boolean state;

    /**
     * Only the public no-arg constructor starts this at true; the factories and the other
     * constructors leave it false until JSON, the parcel or copy sets it.
     */
    @JSONField(name = "masterState")
    public boolean allMikeOpen;

    @JSONField(name = "role")
    public int role;

    public LinkStatus linkStatus;

    //麦克风是否被禁言
    public boolean isMute;

    public boolean isAnchor;

    //是否开麦
    public boolean mikeIsOpen = true;

    //是否开说话
    public boolean isSpeaking = false;

    //麦波
    public List<Integer> voiceCircleSize = new ArrayList<>();

    /**
     * Set by the factories and copy; isBystander reads this field, while getIdentityType derives a
     * value from isAnchor and role instead.
     */
    public IdentityType identityType = IdentityType.BYSTANDER;

    public enum IdentityType {
        ANCHOR(1),
        /**
         * 游戏用户
         */
        GAME_PLAYER(3),
        /**
         * 旁观用户
         */
        BYSTANDER(2);

        public final int role;

        IdentityType(int role) {
            this.role = role;
        }
    }

    /**
     * Builds a free seat at pos; allMikeOpen stays false because the private constructor does not
     * set it.
     */
    public static VoiceLinkUser empty(int pos) {
        VoiceLinkUser item = new VoiceLinkUser(pos);
        item.pos = pos;
        item.linkStatus = LinkStatus.EMPTY;
        return item;
    }

    public static VoiceLinkUser lock(int pos) {
        VoiceLinkUser item = new VoiceLinkUser(pos);
        item.pos = pos;
        item.linkStatus = LinkStatus.MIKE_LOCK;
        return item;
    }

    /**
     * The anchor gets pos -1 and NORMAL status; isAnchor lets canSpeak ignore allMikeOpen.
     */
    public static VoiceLinkUser anchor(String memberId, String name) {
        VoiceLinkUser item = new VoiceLinkUser(-1);
        item.linkStatus = LinkStatus.NORMAL;
        item.identityType = IdentityType.ANCHOR;
        item.memberId = memberId;
        item.name = name;
        item.isAnchor = true;
        return item;
    }

    public static VoiceLinkUser gamePlayer(String memberId, String name) {
        // Locks on the class so concurrent calls read the seat list one at a time; pos is the game
        // player count plus 100, so with two seated the new one gets 102.
        synchronized (VoiceLinkUser.class) {
            List<VoiceLinkUser> tempList = VoiceLinkListLiveData.INSTANCE.getSeatListByType(IdentityType.GAME_PLAYER);
            VoiceLinkUser item = new VoiceLinkUser(tempList.size() + 100);
            item.linkStatus = LinkStatus.NORMAL;
            item.identityType = IdentityType.GAME_PLAYER;
            item.memberId = memberId;
            item.name = name;
            return item;
        }
    }

    public boolean canSpeak() {
        // The anchor needs only mikeIsOpen; anyone else also needs NORMAL status and allMikeOpen,
        // so a NORMAL guest with the mike open but allMikeOpen false gets false.
        return (isAnchor && mikeIsOpen) || (mikeIsOpen && linkStatus == LinkStatus.NORMAL && allMikeOpen);
    }

    //公麦是开说不说
    public boolean isMikeDisable() {
        // Reads linkStatus without a null check, so a status must be set; true for a non-anchor in
        // NORMAL or MIKE_DISABLE when the seat is MIKE_DISABLE or allMikeOpen is off.
        return !isAnchor && linkStatus.isUsing() && (linkStatus == LinkStatus.MIKE_DISABLE || !allMikeOpen);
    }

    public IdentityType getIdentityType() {
        // The anchor flag wins over role; otherwise role 3 gives GAME_PLAYER, and an unmatched
        // role such as 0 falls back to BYSTANDER.
        if (this.isAnchor) {
            return IdentityType.ANCHOR;
        }
        for (IdentityType value : IdentityType.values()) {
            if (value.role == this.role) {
                return value;
            }
        }
        return IdentityType.BYSTANDER;
    }

    public boolean isBystander() {
        return !this.isAnchor && this.identityType == IdentityType.BYSTANDER;
    }

    public boolean isLocking() {
        return this.linkStatus != null && this.linkStatus == LinkStatus.MIKE_LOCK;
    }

    public boolean isLinking() {
        return this.linkStatus != null && this.linkStatus.isUsing();
    }

    //外麦开关
    public void switchLocalMike() {
        // Toggles first so the anchor branch stores the new value in the SINGLE_AUDIO settings and
        // writes them back with update.
        mikeIsOpen = !mikeIsOpen;
        if (isAnchor) {
            CategoryType categoryType = CategoryType.SINGLE_AUDIO;
            LiveFunctionSettingInfo info = LiveFunctionSettingInfoLiveData.INSTANCE.get(categoryType);
            info.isEnableAudio = mikeIsOpen;
            LiveFunctionSettingInfoLiveData.INSTANCE.update(categoryType, info);
        }
    }

    //麦被禁言开关
    public void switchMute() {
        isMute = !isMute;
    }

    public void kick(boolean isLock) {
        //重置用户
        this.memberId = null;
        // Clears the user but keeps pos, so seat 3 is renamed NO.3; role, allMikeOpen, state and
        // identityType are left as they were.
        this.name = "NO." + pos;
        this.avatar = null;
        this.mikeIsOpen = false;
        this.isMute = false;
        this.isAnchor = false;
        this.linkStatus = isLock ? LinkStatus.MIKE_LOCK : LinkStatus.EMPTY;
    }

    public enum LinkStatus {
        EMPTY, NORMAL, MIKE_DISABLE, MIKE_LOCK;

        public boolean isUsing() {
            return LinkStatus.this == NORMAL || LinkStatus.this == MIKE_DISABLE;
        }
    }

    public static final Creator<VoiceLinkUser> CREATOR = new Creator<VoiceLinkUser>() {
        @Override
        public VoiceLinkUser createFromParcel(Parcel in) {
            return new VoiceLinkUser(in);
        }

        @Override
        public VoiceLinkUser[] newArray(int size) {
            return new VoiceLinkUser[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * 写入要保存的数据，注意顺序，与反序列化顺序一致
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor must read these in exactly this order and type; linkStatus,
        // identityType and voiceCircleSize are not written, so a rebuilt object has a null status,
        // BYSTANDER and an empty list.
        dest.writeString(this.memberId);
        dest.writeString(this.name);
        dest.writeInt(this.pos);
        dest.writeString(this.avatar);
        dest.writeByte(this.state ? (byte) 1 : (byte) 0);
        dest.writeByte(this.allMikeOpen ? (byte) 1 : (byte) 0);
        dest.writeInt(this.role);
        dest.writeByte(this.isMute ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isAnchor ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mikeIsOpen ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isSpeaking ? (byte) 1 : (byte) 0);
    }

    /**
     * 读取数据 相当于反序列化
     */
    protected VoiceLinkUser(Parcel in) {
        this.memberId = in.readString();
        this.name = in.readString();
        this.pos = in.readInt();
        this.avatar = in.readString();
        this.state = in.readByte() != 0;
        this.allMikeOpen = in.readByte() != 0;
        this.role = in.readInt();
        this.isMute = in.readByte() != 0;
        this.isAnchor = in.readByte() != 0;
        this.mikeIsOpen = in.readByte() != 0;
        this.isSpeaking = in.readByte() != 0;
    }

    public VoiceLinkUser(String memberId) {
        this.memberId = memberId;
    }

    private VoiceLinkUser(int pos) {
        this.pos = pos;
    }

    public VoiceLinkUser() {
        this.allMikeOpen = true;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        VoiceLinkUser that = (VoiceLinkUser) o;
        // Equality rests on memberId alone, so two seats with a null memberId, such as two empty
        // seats, are equal and hash alike.
        return Objects.equals(this.memberId, that.memberId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.memberId);
    }


    public void copy(VoiceLinkUser item) {
        // Copies the user fields but not pos, isSpeaking or voiceCircleSize, so the target keeps
        // its seat number; identityType is derived from the source through getIdentityType rather
        // than copied.
        this.memberId = item.memberId;
        this.name = item.name;
        this.avatar = item.avatar;
        this.linkStatus = item.linkStatus;
        this.isMute = item.isMute;
        this.isAnchor = item.isAnchor;
        this.mikeIsOpen = item.mikeIsOpen;
        this.state = item.state;
        this.allMikeOpen = item.allMikeOpen;
        this.role = item.role;
        this.identityType = item.getIdentityType();
    }

}
