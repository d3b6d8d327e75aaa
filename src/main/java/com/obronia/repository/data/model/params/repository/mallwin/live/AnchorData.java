/*
 * Anchor record that fastjson maps to JSON keys and Android passes between components as a
 * Parcelable. Each constructor fills a different subset of fields, and the rest keep their
 * defaults: null, an empty nickname and avatar, false, or 0. writeToParcel and the Parcel
 * constructor (or readFromParcel) must handle the ten fields in the same order, or values land in
 * the wrong fields. Equality and hashing depend only on memberId and cacheImage.
 */
package com.obronia.repository.data.model.params.repository.mallwin.live;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;
import com.obronia.repository.data.model.response.repository.mallwin.live.GetRoom;

import java.util.List;
import java.util.Objects;

/*
* 主播信息
* */
public class AnchorData implements Parcelable {

    @JSONField(name = "memberId")
    public String memberId;

    @JSONField(name = "scheduleId")
    public String scheduleId;

    @JSONField(name = "nickname")
    public String nickname = "";

    @JSONField(name = "avatar")
    public String avatar = "";

    //房间密码
    @JSONField(name = "pwd")
    public String roomPwd;

    @JSONField(name = "matchMemberList")
    public List<String> matchMemberList;

    @JSONField(name = "cacheImage")
    public boolean cacheImage = false;

    @JSONField(name = "getRoom")
    public GetRoom getRoom;

    @JSONField(name = "gameId")
    public int gameId;

    @JSONField(name = "getType")
    public int getType;

    /**
     * Android uses this creator to rebuild instances from a Parcel through the protected
     * constructor and to allocate typed arrays.
     */
    public static final Parcelable.Creator<AnchorData> CREATOR = new Parcelable.Creator<AnchorData>() {
        @Override
        public AnchorData createFromParcel(Parcel source) {
            return new AnchorData(source);
        }

        @Override
        public AnchorData[] newArray(int size) {
            return new AnchorData[size];
        }
    };

    public AnchorData() {

    }

    public AnchorData(int getType) {
        this.getType = getType;
    }

    public AnchorData(int gameId, int getType) {
        this.gameId = gameId;
        this.getType = getType;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. The string list comes back as a
     * new ArrayList, and getRoom is read with GetRoom's class loader so that its creator can be
     * found.
     */
    protected AnchorData(Parcel in) {
        this.memberId = in.readString();
        this.scheduleId = in.readString();
        this.nickname = in.readString();
        this.avatar = in.readString();
        this.roomPwd = in.readString();
        this.matchMemberList = in.createStringArrayList();
        this.cacheImage = in.readByte() != 0;
        this.getRoom = in.readParcelable(GetRoom.class.getClassLoader());
        this.gameId = in.readInt();
        this.getType = in.readInt();
    }

    public AnchorData(String memberId, String nickname, String avatar) {
        this.memberId = memberId;
        this.nickname = nickname;
        this.avatar = avatar;
    }

    public AnchorData(String memberId, String scheduleId, String nickname, String avatar) {
        this.memberId = memberId;
        this.scheduleId = scheduleId;
        this.nickname = nickname;
        this.avatar = avatar;
    }

    public AnchorData(String memberId, String scheduleId, String nickname, String avatar, RoomTemplate roomTemplate, ScreenType screenType) {
        this.memberId = memberId;
        this.scheduleId = scheduleId;
        this.nickname = nickname;
        this.avatar = avatar;
    }

    /**
     * This is the only constructor that sets cacheImage, which also affects equality and the hash
     * code.
     */
    public AnchorData(String memberId, String nickname, String avatar, boolean cacheImage) {
        this.memberId = memberId;
        this.nickname = nickname;
        this.avatar = avatar;
        this.cacheImage = cacheImage;
    }

    /**
     * Two records are equal when memberId (compared null-safely) and cacheImage both match;
     * nickname, avatar and the other fields are ignored. Because of the getClass check, a subclass
     * instance never equals a base instance.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        AnchorData that = (AnchorData) o;
        return cacheImage == that.cacheImage &&
                Objects.equals(memberId, that.memberId);
    }

    @Override
    public int hashCode() {

        // Uses the same two fields as equals, so equal objects hash alike. For memberId "a" (hash
        // 97) and cacheImage true the result is 97 * 31 + 1 = 3008; a null memberId contributes 0.
        return (memberId != null ? memberId.hashCode() : 0) * 31 + (cacheImage ? 1:0);
    }

    /**
     * True only when scheduleId is neither null nor empty.
     */
    public boolean isMatch(){
        return !TextUtils.isEmpty(scheduleId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.memberId);
        dest.writeString(this.scheduleId);
        dest.writeString(this.nickname);
        dest.writeString(this.avatar);
        dest.writeString(this.roomPwd);
        dest.writeStringList(this.matchMemberList);
        dest.writeByte(this.cacheImage ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.getRoom, flags);
        dest.writeInt(this.gameId);
        dest.writeInt(this.getType);
    }

    /**
     * Refills an existing instance with the same read sequence as the Parcel constructor, so any
     * change to writeToParcel has to be mirrored in both places.
     */
    public void readFromParcel(Parcel source) {
        this.memberId = source.readString();
        this.scheduleId = source.readString();
        this.nickname = source.readString();
        this.avatar = source.readString();
        this.roomPwd = source.readString();
        this.matchMemberList = source.createStringArrayList();
        this.cacheImage = source.readByte() != 0;
        this.getRoom = source.readParcelable(GetRoom.class.getClassLoader());
        this.gameId = source.readInt();
        this.getType = source.readInt();
    }
}
