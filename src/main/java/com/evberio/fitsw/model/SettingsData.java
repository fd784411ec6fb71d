/*
 * Models a settings response that Gson fills from success, data and message, where data is a
 * single field/value pair, and makes it Parcelable so it can pass between Android components. The
 * outer writeToParcel writes success, then the nested pair, then message, and the Parcel
 * constructor reads them back in that order. The pair itself writes field, then value. Changing
 * either sequence without changing its reader shifts values into the wrong fields.
 */
package com.evberio.fitsw.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SettingsData implements Parcelable{
	
	@Expose
	@SerializedName("success")
	private String success;
	
	/**
	 * Stays null when the key is missing from the JSON; writeParcelable then writes a null marker
	 * that reads back as null.
	 */
	@Expose
	@SerializedName("data")
	private SettingsData_Detail data = null;
	
	public SettingsData_Detail getData() {
		return data;
	}

	public void setData(SettingsData_Detail data) {
		this.data = data;
	}

	@Expose
	@SerializedName("message")
	private String message;
	
	public SettingsData() {
	      super();
	}

	public SettingsData(String success, SettingsData_Detail data, String message) {
		super();
		this.success = success;
		this.data = data;
		this.message = message;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getSuccess() {
		return success;
	}

	public void setSuccess(String success) {
		this.success = success;
	}

	/**
	 * Holds one named setting as two strings, taken as-is from the JSON keys field and value.
	 */
	public static class SettingsData_Detail implements Parcelable{
		
		@Expose
		@SerializedName("field")
		private String field;

		@Expose
		@SerializedName("value")
		private String value;
		
		public SettingsData_Detail(){}
		public SettingsData_Detail(String field, String value) {
			super();
			this.field = field;
			this.value = value;
		}
		public String getField() {
			return field;
		}
		public void setField(String field) {
			this.field = field;
		}
		public String getValue() {
			return value;
		}
		public void setValue(String value) {
			this.value = value;
		}
		@Override
		public int describeContents() {
			return 0;
		}
		
		/**
		 * field is written before value, matching the two reads in the Parcel constructor below.
		 */
		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(this.field);
			dest.writeString(this.value);
		}
		
	    protected SettingsData_Detail(Parcel in) {
	    	this.field = in.readString();
	    	this.value = in.readString();
	    }
	    
	    public static final Parcelable.Creator<SettingsData_Detail> CREATOR = new Parcelable.Creator<SettingsData_Detail>() {
	        public SettingsData_Detail createFromParcel(Parcel source) {
	            return new SettingsData_Detail(source);
	        }

	        public SettingsData_Detail[] newArray(int size) {
	            return new SettingsData_Detail[size];
	        }
	    };

	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * The order here is success, data, then message; the Parcel constructor below repeats it
	 * exactly.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.success);
		dest.writeParcelable(this.data, flags);
		dest.writeString(this.message);
	}
	
	public static final Parcelable.Creator<SettingsData> CREATOR = new Parcelable.Creator<SettingsData>() {
	    public SettingsData createFromParcel(Parcel source) {
	    	return new SettingsData(source);
	    }
	
	    public SettingsData[] newArray(int size) {
	        return new SettingsData[size];
	    }
	};
		
    protected SettingsData(Parcel in) {
    	this.success = in.readString();
    	// The detail's class loader lets readParcelable locate SettingsData_Detail.CREATOR for the
    	// nested pair.
    	this.data = in.readParcelable(SettingsData_Detail.class.getClassLoader());
    	this.message = in.readString();
    }
		
}
