/*
 * Holds a member's id, nickname and avatar, read from JSON and passed as a Parcelable, with
 * identity based on memberId alone.
 */
package com.obronia.repository.data.model.response.repository.mallwin.live;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

public class SimpleMember implements Parcelable {

    @JSONField(name = "memberId")
    public String memberId;
    @JSONField(name = "nickname")
    public String nickname;
    @JSONField(name = "avatar")
    public String avatar;


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SimpleMember that = (SimpleMember) o;

        // Only memberId decides equality: two members with the same id but different nicknames or
        // avatars are equal, and two with null ids are equal too.
        return memberId != null ? memberId.equals(that.memberId) : that.memberId == null;
    }

    @Override
    public int hashCode() {
        // Hashes memberId alone, with 0 for null, which keeps hashCode consistent with equals in
        // hash sets and maps.
        return memberId != null ? memberId.hashCode() : 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads the three strings back in this order.
        dest.writeString(this.memberId);
        dest.writeString(this.nickname);
        dest.writeString(this.avatar);
    }

    public SimpleMember() {
    }

    protected SimpleMember(Parcel in) {
        this.memberId = in.readString();
        this.nickname = in.readString();
        this.avatar = in.readString();
    }

    public static final Parcelable.Creator<SimpleMember> CREATOR = new Parcelable.Creator<SimpleMember>() {
        @Override
        public SimpleMember createFromParcel(Parcel source) {
            return new SimpleMember(source);
        }

        @Override
        public SimpleMember[] newArray(int size) {
            return new SimpleMember[size];
        }
    };
}
