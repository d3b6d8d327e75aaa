/*
 * Bundles a CommonTips with a title and two string resource ids, and is parcelable so it can pass
 * between Android components. The setters return this for chaining, and getTitle resolves the
 * title, preferring the explicit string over the resource id.
 */
package com.obronia.repository.data.model.response.common;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.obronia.repository.R;

public class ForbidTipsModel implements Parcelable {

	public CommonTips tips;

	/**
	 * String resource id, used only when titleStr is null or "".
	 */
	public int        title;
	public String     titleStr;

	/** 禁用原因文本 */
	public int        reasonTips;

	/** 禁用时间文本 */
	public int        timeTips;

	public String getTitle(Context context) {
		try {
			// If title is 0 or is not a valid resource, getString throws and the catch returns "".
			return TextUtils.isEmpty(titleStr) ? context.getResources().getString(title) : titleStr;
		} catch (Exception e) {
		}
		return "";
	}

	public ForbidTipsModel setTitle(int title) {
		this.title = title;
		return this;
	}

	public ForbidTipsModel setTitle(String title) {
		this.titleStr = title;
		return this;
	}

	public CommonTips getTips() {
		return tips;
	}

	public ForbidTipsModel setTips(CommonTips tips) {
		this.tips = tips;
		return this;
	}

	public ForbidTipsModel setReasonTips(int reasonTips) {
		this.reasonTips = reasonTips;
		return this;
	}

	public ForbidTipsModel setTimeTips(int timeTips) {
		this.timeTips = timeTips;
		return this;
	}

	public ForbidTipsModel() {
		// timeTips gets a default resource here; the Parcel constructor overwrites it with the
		// value read from the parcel.
		timeTips = R.string.mcenter_login_account_forbid_time_tips;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The Parcel constructor reads these five values in exactly this order, so any change must
		// be made in both places.
		dest.writeParcelable(this.tips, flags);
		dest.writeInt(title);
		dest.writeString(this.titleStr);
		dest.writeInt(this.reasonTips);
		dest.writeInt(this.timeTips);
	}

	protected ForbidTipsModel(Parcel in) {
		this.tips = in.readParcelable(CommonTips.class.getClassLoader());
		this.title = in.readInt();
		this.titleStr = in.readString();
		this.reasonTips = in.readInt();
		this.timeTips = in.readInt();
	}

	public static final Parcelable.Creator<ForbidTipsModel> CREATOR = new Parcelable.Creator<ForbidTipsModel>() {
		@Override
		public ForbidTipsModel createFromParcel(Parcel source) {
			return new ForbidTipsModel(source);
		}

		@Override
		public ForbidTipsModel[] newArray(int size) {
			return new ForbidTipsModel[size];
		}
	};
}
