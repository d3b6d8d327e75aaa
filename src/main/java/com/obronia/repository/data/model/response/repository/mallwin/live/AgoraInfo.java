/*
 * Carries the connection parameters for a live channel (appId, channel, token, uid and a heartbeat
 * interval), parsed from JSON and passed between Android components as a Parcelable. The getters
 * give callers non-null or typed forms of uid and channel, with null or empty turned into "" or 0.
 * writeToParcel and the Parcel constructor must keep the same field order.
 */
package com.obronia.repository.data.model.response.repository.mallwin.live;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;

public class AgoraInfo implements Parcelable {

    @JSONField(name = "appId")
    public String appId;
    @JSONField(name = "channel")
    public String channel;
    @JSONField(name = "token")
    public String token;
    @JSONField(name = "uid")
    public String uid;
    @JSONField(name = "heartbeatInterval")
    public long heartbeatInterval;

    @JSONField(serialize = false, deserialize = false)
    public int getIntUid() {
        return (!TextUtils.isEmpty(uid) && TextUtils.isDigitsOnly(uid)) ? Integer.parseInt(uid) : 0;
    }

    @JSONField(serialize = false, deserialize = false)
    public String getUid() {
        return TextUtils.isEmpty(uid) ? "" : uid;
    }

    @JSONField(serialize = false, deserialize = false)
    public String getChannel() {
        return TextUtils.isEmpty(channel) ? "" : channel;
    }

    public static final Parcelable.Creator<AgoraInfo> CREATOR = new Parcelable.Creator<AgoraInfo>() {
        @Override
        public AgoraInfo createFromParcel(Parcel source) {
            return new AgoraInfo(source);
        }

        @Override
        public AgoraInfo[] newArray(int size) {
            return new AgoraInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.appId);
        dest.writeString(this.channel);
        dest.writeString(this.token);
        dest.writeString(this.uid);
        dest.writeLong(this.heartbeatInterval);
    }

    public AgoraInfo() {
    }

    protected AgoraInfo(Parcel in) {
        this.appId = in.readString();
        this.channel = in.readString();
        this.token = in.readString();
        this.uid = in.readString();
        this.heartbeatInterval = in.readLong();
    }
}
