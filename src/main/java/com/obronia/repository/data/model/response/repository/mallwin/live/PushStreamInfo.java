/*
 * Holds the settings for pushing a live stream, filled from JSON by fastjson and passed between
 * Android components as a Parcelable. The string getters turn a missing value into "", and the
 * numeric-id getters turn it into a Long with 0 as the fallback. For non-assistant sessions,
 * getAppSign decodes appSign with XCode.getOrg, using the key from the URL config's getPdk. It
 * parses the result into an AppSign and caches it in temp. Because temp is written to the parcel
 * as well, a decoded sign survives being passed to another component.
 */
package com.obronia.repository.data.model.response.repository.mallwin.live;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.obronia.repository.constants.UrlConstants;
import com.obronia.repository.util.XCode;

public class PushStreamInfo implements Parcelable {

    @JSONField(name = "appId")                  public String appId;
    @JSONField(name = "appSign")                public String appSign;
    @JSONField(name = "channel")                public String roomId;
    /**
     * Stored as received; getHeartbeatInterval swaps any non-positive value for 15.
     */
    @JSONField(name = "heartbeatInterval")      public long heartbeatInterval;
    @JSONField(name = "token")                  public String token;
    @JSONField(name = "uid")                    public String uid;
    @JSONField(name = "isAssistant")            public boolean isAssistant;
    @JSONField(name = "pushUrl")                public String pushUrl;

    @JSONField(name = "mode")                   public int mode;


    public static final Creator<PushStreamInfo> CREATOR = new Creator<PushStreamInfo>() {
        @Override
        public PushStreamInfo createFromParcel(Parcel in) {
            return new PushStreamInfo(in);
        }

        @Override
        public PushStreamInfo[] newArray(int size) {
            return new PushStreamInfo[size];
        }
    };

    /**
     * Fields must be read in exactly the order writeToParcel writes them, which is not the
     * declaration order: token and uid come before heartbeatInterval. Moving either side alone
     * would shift every later value.
     */
    protected PushStreamInfo(Parcel in) {
        appId = in.readString();
        appSign = in.readString();
        roomId = in.readString();
        token = in.readString();
        uid = in.readString();
        heartbeatInterval = in.readLong();
        pushUrl = in.readString();
        isAssistant = in.readByte() != 0;
        mode = in.readInt();
        // Restores the cached AppSign from the parcel, so getAppSign can still return a sign when
        // appSign is empty on this side.
        temp = in.readParcelable(AppSign.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(appId);
        dest.writeString(appSign);
        dest.writeString(roomId);
        dest.writeString(token);
        dest.writeString(uid);
        dest.writeLong(heartbeatInterval);
        dest.writeString(pushUrl);
        dest.writeByte((byte) (isAssistant ? 1 : 0));
        dest.writeInt(mode);
        dest.writeParcelable(temp, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public PushStreamInfo() {
    }

    @JSONField(serialize = false, deserialize = false)
    public Long getLongUid() {
        // The digits-only check guards Long.parseLong. For example, "123" gives 123L, while "12a",
        // null or "" give 0L.
        return !TextUtils.isEmpty(uid) && TextUtils.isDigitsOnly(uid) ? Long.parseLong(uid) : 0L;
    }

    @JSONField(serialize = false, deserialize = false)
    public String getUid() {
        return TextUtils.isEmpty(uid) ? "" : uid;
    }

    @JSONField(serialize = false, deserialize = false)
    public String getRoomId() {
        return TextUtils.isEmpty(roomId) ? "" : roomId;
    }

    @JSONField(serialize = false, deserialize = false)
    public Long getLongAppId() {
        return !TextUtils.isEmpty(appId) && TextUtils.isDigitsOnly(appId) ? Long.parseLong(appId) : 0L;
    }

    @JSONField(serialize = false, deserialize = false)
    public String getAppId() {
        return TextUtils.isEmpty(appId) ? "" : appId;
    }

    @JSONField(serialize = false, deserialize = false)
    public String getAppSign() {
        // Assistant sessions get appSign back as stored, with no decoding and no "" fallback, so
        // this can be null.
        if (isAssistant) return appSign;

        if (!TextUtils.isEmpty(appSign)) {
            // Decodes again and replaces temp on every call while appSign is non-empty. When
            // appSign is empty, temp keeps whatever was set earlier or read from a parcel.
            temp = JSON.parseObject(XCode.getOrg(appSign, UrlConstants.getUrlConfig().getPdk()), AppSign.class);
        }
        // Returns "" when nothing has been decoded or the decoded object has an empty sign.
        return temp != null && !TextUtils.isEmpty(temp.sign) ? temp.sign : "";
    }

    @JSONField(serialize = false, deserialize = false)
    public String getToken() {
        return TextUtils.isEmpty(token) ? "" : token;
    }

    public long getHeartbeatInterval() {
        // For example, 0 or -5 give 15, and 30 gives 30.
        return heartbeatInterval <= 0 ? 15 : heartbeatInterval;
    }

    public AppSign temp;

}
