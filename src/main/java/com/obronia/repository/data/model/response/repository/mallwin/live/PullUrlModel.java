/*
 * Holds an anchor's stream protocol and pull URLs at several qualities, read from JSON and passed
 * between components as a Parcelable. The JSON names of sdPullUrl, highPullUrl, hdPullUrl and
 * originPullUrl are the same strings as the keys in LiveUrlType, so a LiveUrlType key names the
 * field that holds the URL for that quality; fluentPullUrl has no LiveUrlType constant.
 * writeToParcel and the Parcel constructor handle the seven strings in one order.
 */
package com.obronia.repository.data.model.response.repository.mallwin.live;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * <pre>
 *      拉流
 * </pre>
 */
public class PullUrlModel implements Parcelable {
    /**
     * anchorId :
     * pullProtocol : rtmp
     * originPullUrl :
     * fluentPullUrl :
     * sdPullUrl :
     * highPullUrl :
     * hdPullUrl :
     */
    @JSONField(name = "anchorId")
    public String anchorId;
    @JSONField(name = "pullProtocol")
    public String pullProtocol;
    @JSONField(name = "originPullUrl")
    public String originPullUrl;
    @JSONField(name = "fluentPullUrl")
    public String fluentPullUrl;
    @JSONField(name = "sdPullUrl")//640*480
    public String sdPullUrl;
    @JSONField(name = "highPullUrl")
    public String highPullUrl;
    @JSONField(name = "hdPullUrl")//1280*720
    public String hdPullUrl;
    
    public PullUrlModel() {
    }
    
    /**
     * Reads in the exact order writeToParcel writes; a field added to one side must be added at
     * the same place on the other.
     */
    protected PullUrlModel(Parcel in) {
        this.anchorId = in.readString();
        this.pullProtocol = in.readString();
        this.originPullUrl = in.readString();
        this.fluentPullUrl = in.readString();
        this.sdPullUrl = in.readString();
        this.highPullUrl = in.readString();
        this.hdPullUrl = in.readString();
    }
    
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.anchorId);
        dest.writeString(this.pullProtocol);
        dest.writeString(this.originPullUrl);
        dest.writeString(this.fluentPullUrl);
        dest.writeString(this.sdPullUrl);
        dest.writeString(this.highPullUrl);
        dest.writeString(this.hdPullUrl);
    }
    
    /**
     * Android uses this creator to rebuild instances, through the Parcel constructor, when the
     * model crosses a Parcel.
     */
    public static final Creator<PullUrlModel> CREATOR = new Creator<PullUrlModel>() {
        @Override
        public PullUrlModel createFromParcel(Parcel source) {
            return new PullUrlModel(source);
        }
        
        @Override
        public PullUrlModel[] newArray(int size) {
            return new PullUrlModel[size];
        }
    };
}
