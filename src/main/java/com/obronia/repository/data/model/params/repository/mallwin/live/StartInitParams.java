/*
 * Request body for initialising a lottery room, which can also pass between Android components as
 * a Parcelable. writeToParcel, the Parcel constructor and readFromParcel must all use the same
 * order, an int and then two strings, or the fields read back shifted.
 */
package com.obronia.repository.data.model.params.repository.mallwin.live;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 超休开奖房间初始化
 */
public class StartInitParams implements Parcelable {

  /**
   * 客户端 类型 1：PC；2：安卓；3：苹果；4：H5；5：商超
   */
  @JSONField(name = "clientType")
  public int clientType;

  @JSONField(name = "obsUuid")
  public String obsUuid;

  /**
   * 开奖回调接口返回
   */
  @JSONField(name = "random")
  public String random;

  /**
   * Defaults clientType to 2 and leaves obsUuid and random null.
   */
  public StartInitParams() {
    clientType = 2;
  }

  public StartInitParams(int clientType, String obsUuid, String random) {
    this.clientType = clientType;
    this.obsUuid = obsUuid;
    this.random = random;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(this.clientType);
    dest.writeString(this.obsUuid);
    dest.writeString(this.random);
  }

  /**
   * Refills this existing object in place, reading in the same order writeToParcel wrote.
   */
  public void readFromParcel(Parcel source) {
    this.clientType = source.readInt();
    this.obsUuid = source.readString();
    this.random = source.readString();
  }

  protected StartInitParams(Parcel in) {
    this.clientType = in.readInt();
    this.obsUuid = in.readString();
    this.random = in.readString();
  }

  /**
   * Android needs this static field on Parcelable types; it rebuilds each instance through the
   * protected Parcel constructor.
   */
  public static final Parcelable.Creator<StartInitParams> CREATOR = new Parcelable.Creator<StartInitParams>() {
    @Override
    public StartInitParams createFromParcel(Parcel source) {
      return new StartInitParams(source);
    }

    @Override
    public StartInitParams[] newArray(int size) {
      return new StartInitParams[size];
    }
  };
}
