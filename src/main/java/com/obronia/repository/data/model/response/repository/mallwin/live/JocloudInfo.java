/*
 * Holds the credentials and room details for joining a live session, filled by fastjson from a
 * response and passed between Android components as a Parcelable. Callers read the strings through
 * the getters, which turn null or empty values into an empty string, while the public fields serve
 * JSON binding. Parcel writing and reading follow one fixed field order.
 */
package com.obronia.repository.data.model.response.repository.mallwin.live;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;

public class JocloudInfo implements Parcelable {

    /**
     * roomId与roomName一致
     */
    @JSONField(alternateNames = {"channel", "roomId"})
    public String roomName;
    @JSONField(name = "uid")
    public String uid;
    @JSONField(name = "token")
    public String token;
    @JSONField(name = "appId")
    public String appId;
    @JSONField(name = "heartbeatInterval")
    public long heartbeatInterval;

    /**
     * These getters are excluded from fastjson serialization and deserialization, so JSON binds
     * through the public fields only; this one returns "" for a null or empty uid.
     */
    @JSONField(deserialize = false, serialize = false)
    public String getUid() {
        return TextUtils.isEmpty(uid) ? "" : uid;
    }

    @JSONField(deserialize = false, serialize = false)
    public String getRoomName() {
        return TextUtils.isEmpty(roomName) ? "" : roomName;
    }

    @JSONField(deserialize = false, serialize = false)
    public String getAppId() {
        return TextUtils.isEmpty(appId) ? "" : appId;
    }

    @JSONField(deserialize = false, serialize = false)
    public String getToken() {
        return TextUtils.isEmpty(token) ? "" : token;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order appId, roomName, token, uid, heartbeatInterval must match the Parcel
        // constructor below; swapping two string writes would silently swap their values on the
        // other side.
        dest.writeString(this.appId);
        dest.writeString(this.roomName);
        dest.writeString(this.token);
        dest.writeString(this.uid);
        dest.writeLong(this.heartbeatInterval);
    }

    public JocloudInfo() {}

    protected JocloudInfo(Parcel in) {
        this.appId = in.readString();
        this.roomName = in.readString();
        this.token = in.readString();
        this.uid = in.readString();
        this.heartbeatInterval = in.readLong();
    }

    public static final Parcelable.Creator<JocloudInfo> CREATOR =
            new Parcelable.Creator<JocloudInfo>() {
                @Override
                public JocloudInfo createFromParcel(Parcel source) {
                    return new JocloudInfo(source);
                }

                @Override
                public JocloudInfo[] newArray(int size) {
                    return new JocloudInfo[size];
                }
            };
}
