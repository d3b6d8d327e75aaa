/*
 * Holds the stream settings for a live session: SDK ids, token, channel, heartbeat interval and
 * two encoded values, appSign and pullUrl. Getters return "" for null or empty strings and 0 for
 * ids that are not all digits. They also turn the mode ints into LiveMode and LiveSDKFactory, and
 * bundle both into a LiveSDKConfig that is built once and cached. The encoded fields pass through
 * XCode.getOrg with the pdk value from UrlConstants and are then parsed as JSON into AppSign and
 * PullUrlModel. The parcel carries the raw fields plus the parsed AppSign.
 */
package com.obronia.repository.data.model.response.repository.mallwin.live;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.obronia.repository.constants.UrlConstants;
import com.obronia.repository.data.model.response.common.LiveSDKConfig;
import com.obronia.repository.util.XCode;

public class RoomStream implements Parcelable {

    /**
     * SDK 直播 uid
     */
    @JSONField(name = "uid")
    public String uid;
    /**
     * 上报观看列表 时 间隔
     * 单位 秒
     */
    @JSONField(name = "heartbeatInterval")
    public long heartbeatInterval;
    /**
     * 直播模式
     */
    @JSONField(name = "liveMode")
    public int liveMode;
    /**
     * SDK 直播 sign（加密）
     */
    @JSONField(name = "appSign")
    public String appSign;

    /**
     * SDK 直播 appId
     */
    @JSONField(name = "appId")
    public String appId;



    @JSONField(name = "channel")
    public String channel;
    /**
     * 直播详细模式
     */
    @JSONField(name = "liveModeDetails")
    public int liveModeDetails;

    /**
     * 直播 token
     */
    @JSONField(name = "token")
    public String token;


    //拉流地址（加密）
    @JSONField(name = "pullUrl")
    public String pullUrl;


    /**
     * Parsed forms of appSign and pullUrl, filled by getAppSign and getPullUrlModel and reused
     * when the raw field is empty.
     */
    private AppSign appSignModel;
    private PullUrlModel pullUrlModel;

    /**
     * Built on first access and then kept, so later changes to liveMode or liveModeDetails do not
     * reach it.
     */
    private LiveSDKConfig liveSDKConfig;

    @JSONField(deserialize = false, serialize = false)
    public LiveSDKConfig getLiveSDKConfig() {
        if (liveSDKConfig == null) {
            liveSDKConfig = new LiveSDKConfig();
            // The mode comes from liveModeDetails while the factory comes from liveMode, so the
            // two ints feed different enums.
            liveSDKConfig.liveMode = getLiveMode();
            liveSDKConfig.liveSDKFactory = getLiveSDKFactory();
        }
        return liveSDKConfig;
    }

    @JSONField(deserialize = false, serialize = false)
    public LiveSDKFactory getLiveSDKFactory() {
        return LiveSDKFactory.get(liveMode);
    }

    @JSONField(deserialize = false, serialize = false)
    public LiveMode getLiveMode() {
        return LiveMode.getLiveMode(liveModeDetails);
    }

    @JSONField(deserialize = false, serialize = false)
    public Long getLongUid() {
        // Only non-empty, all-digit text is parsed: "12345" gives 12345, while null, "", "-5" or
        // "12a" give 0; getLongAppId follows the same rule.
        return !TextUtils.isEmpty(uid) && TextUtils.isDigitsOnly(uid) ? Long.parseLong(uid) : 0L;
    }

    @JSONField(deserialize = false, serialize = false)
    public String getUid() {
        return TextUtils.isEmpty(uid) ? "" : uid;
    }

    @JSONField(deserialize = false, serialize = false)
    public String getChannel() {
        return TextUtils.isEmpty(channel) ? "" : channel;
    }

    @JSONField(deserialize = false, serialize = false)
    public Long getLongAppId() {
        return !TextUtils.isEmpty(appId) && TextUtils.isDigitsOnly(appId) ? Long.parseLong(appId) : 0L;
    }

    @JSONField(deserialize = false, serialize = false)
    public String getAppId() {
        return TextUtils.isEmpty(appId) ? "" : appId;
    }

    @JSONField(deserialize = false, serialize = false)
    public String getAppSign() {
        if (!TextUtils.isEmpty(appSign)) {
            // Re-runs the conversion and JSON parse on every call while appSign is non-empty; when
            // appSign is empty it falls back to whatever appSignModel already holds, such as one
            // read from a parcel.
            String sign = XCode.getOrg(appSign, UrlConstants.getUrlConfig().getPdk());
            appSignModel = JSON.parseObject(sign, AppSign.class);
        }
        // Returns "" when no model was parsed or the model's sign is empty.
        return appSignModel != null && !TextUtils.isEmpty(appSignModel.sign) ? appSignModel.sign : "";
    }

    public PullUrlModel getPullUrlModel() {
        // Follows the same steps as getAppSign but returns the model itself, which is null when
        // pullUrl is empty and nothing was parsed before.
        if (!TextUtils.isEmpty(pullUrl)) {
            String sign = XCode.getOrg(pullUrl, UrlConstants.getUrlConfig().getPdk());
            pullUrlModel = JSON.parseObject(sign, PullUrlModel.class);
        }

        return pullUrlModel;
    }

    @JSONField(deserialize = false, serialize = false)
    public String getToken() {

        return TextUtils.isEmpty(token) ? "" : token;
    }

    public long getHeartbeatInterval(){
        // Falls back to 15 when the interval is zero or negative: 0 or -3 give 15, and 30 stays
        // 30. The field's note gives the unit as seconds.
        return heartbeatInterval <=0?15:heartbeatInterval;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // pullUrlModel and the cached liveSDKConfig are not parceled and must be rebuilt
        // after unparceling.
        dest.writeString(this.uid);
        dest.writeLong(this.heartbeatInterval);
        dest.writeInt(this.liveMode);
        dest.writeString(this.appSign);
        dest.writeString(this.appId);
        dest.writeString(this.channel);
        dest.writeInt(this.liveModeDetails);
        dest.writeString(this.token);
        // The parsed AppSign travels alongside the raw appSign string, and the field order here
        // must match readFromParcel and the Parcel constructor.
        dest.writeParcelable(this.appSignModel, flags);
        dest.writeString(this.pullUrl);
    }

    /**
     * Refills an existing instance with the same reads as the Parcel constructor; both must keep
     * writeToParcel's order.
     */
    public void readFromParcel(Parcel source) {
        this.uid = source.readString();
        this.heartbeatInterval = source.readLong();
        this.liveMode = source.readInt();
        this.appSign = source.readString();
        this.appId = source.readString();
        this.channel = source.readString();
        this.liveModeDetails = source.readInt();
        this.token = source.readString();
        this.appSignModel = source.readParcelable(AppSign.class.getClassLoader());
        this.pullUrl = source.readString();
    }

    public RoomStream() {
    }

    protected RoomStream(Parcel in) {
        this.uid = in.readString();
        this.heartbeatInterval = in.readLong();
        this.liveMode = in.readInt();
        this.appSign = in.readString();
        this.appId = in.readString();
        this.channel = in.readString();
        this.liveModeDetails = in.readInt();
        this.token = in.readString();
        this.appSignModel = in.readParcelable(AppSign.class.getClassLoader());
        this.pullUrl = in.readString();
    }

    public static final Parcelable.Creator<RoomStream> CREATOR = new Parcelable.Creator<RoomStream>() {
        @Override
        public RoomStream createFromParcel(Parcel source) {
            return new RoomStream(source);
        }

        @Override
        public RoomStream[] newArray(int size) {
            return new RoomStream[size];
        }
    };
}
