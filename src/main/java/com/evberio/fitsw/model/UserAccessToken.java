/*
 * Holds a reply carrying a success string and a new access token. Gson fills both from the
 * "success" and "newAccessToken" keys, and as a Parcelable it writes and reads the two strings in
 * the same order.
 */
package com.evberio.fitsw.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserAccessToken implements Parcelable {
	@Expose
	@SerializedName("success")
	private String success;
	@Expose
	@SerializedName("newAccessToken")
	private String newAccessToken;

	public UserAccessToken() {
	}

	/**
	 * Android rebuilds instances through this CREATOR and the protected Parcel constructor.
	 */
	public static final Creator<UserAccessToken> CREATOR = new Creator<UserAccessToken>() {
		public UserAccessToken createFromParcel(Parcel source) {
			return new UserAccessToken(source);
		}

		public UserAccessToken[] newArray(int size) {
			return new UserAccessToken[size];
		}
	};

	/**
	 * @param success
	 * @param newAccessToken
	 */
	public UserAccessToken(String success, String newAccessToken) {
		super();
		this.success = success;
		this.newAccessToken = newAccessToken;
	}

	/**
	 * @return The success
	 */
	public String getSuccess() {
		return success;
	}

	/**
	 * @param success The success
	 */
	public void setSuccess(String success) {
		this.success = success;
	}

	/**
	 * @return The newAccessToken
	 */
	public String getNewAccessToken() {
		return newAccessToken;
	}

	/**
	 * @param newAccessToken The newAccessToken
	 */
	public void setNewAccessToken(String newAccessToken) {
		this.newAccessToken = newAccessToken;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.success);
		dest.writeString(this.newAccessToken);
	}

	/**
	 * Reads success and then newAccessToken to match writeToParcel; swapping the order on either
	 * side would exchange the two values.
	 */
	protected UserAccessToken(Parcel in) {
		this.success = in.readString();
		this.newAccessToken = in.readString();
	}
}
