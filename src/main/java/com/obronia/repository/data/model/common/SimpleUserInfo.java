/*
 * A small user record, filled from JSON and passed between components as a Parcelable. Identity
 * depends on memberId alone, so two instances with the same memberId are equal even when their
 * nickname, avatar, role or content differ. Parcelling writes five strings in a fixed order, and
 * readFromParcel and the Parcel constructor read them in that same order.
 */
package com.obronia.repository.data.model.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.Objects;

public class SimpleUserInfo implements Parcelable {
    @JSONField(name = "memberId")
    public String memberId;
    @JSONField(name = "nickname")
    public String nickname;
    @JSONField(name = "role_id")
    public String roleId;   // 0:游客，其他则为有角色
    @JSONField(name = "avatar")
    public String avatar;

    public SimpleUserInfo(String memberId, String nickname, String roleId, String avatar) {
        this.memberId = memberId;
        this.nickname = nickname;
        this.roleId = roleId;
        this.avatar = avatar;
    }

    /**
     * Only the five-argument constructor, JSON and parcel reads set content. The four-argument
     * constructor leaves it null.
     */
    @JSONField(name = "content")
    public String content;

    public SimpleUserInfo(String memberId, String nickname, String roleId, String avatar, String content) {
        this.memberId = memberId;
        this.nickname = nickname;
        this.roleId = roleId;
        this.avatar = avatar;
        this.content = content;
    }

    /**
     * Compares the role string with "0". A null roleId or a string such as "00" gives false.
     */
    public boolean isTourist(){
        return "0".equals(roleId);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass check means a subclass instance never equals a plain SimpleUserInfo, even
        // with the same memberId.
        if (o == null || getClass() != o.getClass()) return false;
        SimpleUserInfo that = (SimpleUserInfo) o;
        return Objects.equals(memberId, that.memberId);
    }

    @Override
    public int hashCode() {
        // A null memberId hashes to 0. This matches equals, which treats two null memberIds as
        // equal through Objects.equals.
        return memberId != null ? memberId.hashCode() : 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order is memberId, nickname, roleId, avatar, content, and both readers depend on it.
        dest.writeString(this.memberId);
        dest.writeString(this.nickname);
        dest.writeString(this.roleId);
        dest.writeString(this.avatar);
        dest.writeString(this.content);
    }

    public void readFromParcel(Parcel source) {
        this.memberId = source.readString();
        this.nickname = source.readString();
        this.roleId = source.readString();
        this.avatar = source.readString();
        this.content = source.readString();
    }

    protected SimpleUserInfo(Parcel in) {
        this.memberId = in.readString();
        this.nickname = in.readString();
        this.roleId = in.readString();
        this.avatar = in.readString();
        this.content = in.readString();
    }

    public static final Creator<SimpleUserInfo> CREATOR = new Creator<SimpleUserInfo>() {
        @Override
        public SimpleUserInfo createFromParcel(Parcel source) {
            return new SimpleUserInfo(source);
        }

        @Override
        public SimpleUserInfo[] newArray(int size) {
            return new SimpleUserInfo[size];
        }
    };
}
