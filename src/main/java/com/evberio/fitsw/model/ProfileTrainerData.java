/*
 * Models a profile response that Gson fills from the JSON keys success, data, userData and
 * message, and lets the parsed result pass between Android components as a Parcelable. The nested
 * detail type holds the profile itself as plain strings. The outer object and the detail each
 * write their fields to a Parcel in a fixed order, and their Parcel constructors read them back in
 * exactly that order. The outer object nests each detail with writeParcelable, so the detail's
 * CREATOR rebuilds it on the reading side. The countries list has no @Expose, so a Gson instance
 * that requires @Expose leaves it null; otherwise it is set through its setter and still travels
 * in the Parcel.
 */
package com.evberio.fitsw.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Nothing here is validated, so after parsing, any field whose key is absent from the JSON keeps
 * its default, which is null.
 */
public class ProfileTrainerData implements Parcelable{

	/**
	 * Kept as the raw JSON string rather than parsed into a boolean.
	 */
	@Expose
	@SerializedName("success")
	private String success;
	
	/**
	 * data and userData share the detail type, but Gson fills each from its own key independently,
	 * and either stays null when its key is missing.
	 */
	@Expose
	@SerializedName("data")
	private ProfileTrainerData_Detail data = null;

	@Expose
	@SerializedName("userData")
	private ProfileTrainerData_Detail userData = null;

	/**
	 * Has no Gson annotations, unlike its neighbours; it is written and read last in the Parcel
	 * stream.
	 */
	private List<String> countries = null;
	
	@Expose
	@SerializedName("message")
	private String message;

	public ProfileTrainerData() {
	      super();
	}
	
	/**
	 * The third argument is stored in userData, the field that getDataNoArray returns; countries
	 * is left null by this constructor.
	 */
	public ProfileTrainerData(String success, ProfileTrainerData_Detail data,
			ProfileTrainerData_Detail dataNoArray,
			String message) {
		super();
		this.success = success;
		this.data = data;
		this.userData = dataNoArray;
		this.message = message;
	}
	
	public ProfileTrainerData_Detail getData() {
		return data;
	}

	public void setData(ProfileTrainerData_Detail data) {
		this.data = data;
	}
	
	/**
	 * Returns userData despite the method name; setUserData writes the same field.
	 */
	public ProfileTrainerData_Detail getDataNoArray() {
		return userData;
	}

	public void setUserData(ProfileTrainerData_Detail dataNoArray) {
		this.userData = dataNoArray;
	}

	public List<String> getCountries() {
		return countries;
	}

	public void setCountries(List<String> countries) {
		this.countries = countries;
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
	 * All 28 values are strings, including the show* flags, DOB and height, so this type does no
	 * parsing or conversion of any of them.
	 */
	public static class ProfileTrainerData_Detail implements Parcelable{
		
		@Expose
		@SerializedName("field")
		private String field;

		@Expose
		@SerializedName("value")
		private String value;

		@Expose
		@SerializedName("email")
		private String email;
		
		@Expose
		@SerializedName("password")
		private String password;
		
		@Expose
		@SerializedName("user_name")
		private String user_name;
		
		@Expose
		@SerializedName("user_id_number")
		private String user_id_number;

		@Expose
		@SerializedName("notificationEmail")
		private String notificationEmail;

		@Expose
		@SerializedName("phone")
		private String phone;

		@Expose
		@SerializedName("trainer")
		private String trainer;

		@Expose
		@SerializedName("profilePic")
		private String profilePic;

		@Expose
		@SerializedName("pageAddress")
		private String pageAddress;

		@Expose
		@SerializedName("headline")
		private String headline;

		@Expose
		@SerializedName("bio")
		private String bio;

		@Expose
		@SerializedName("specialty")
		private String specialty;

		@Expose
		@SerializedName("certifications")
		private String certifications;

		@Expose
		@SerializedName("country")
		private String country;

		@Expose
		@SerializedName("zipCode")
		private String zipCode;

		@Expose
		@SerializedName("onlineTraining")
		private String onlineTraining;

		@Expose
		@SerializedName("inPersonTraining")
		private String inPersonTraining;

		@Expose
		@SerializedName("pageNamePrefix")
		private String pageNamePrefix;

		@Expose
		@SerializedName("myPageSectionHeader")
		private String myPageSectionHeader;

		@Expose
		@SerializedName("showPhone")
		private String showPhone;

		@Expose
		@SerializedName("showEmail")
		private String showEmail;

		@Expose
		@SerializedName("showPicture")
		private String showPicture;
		
		@Expose
		@SerializedName("DOB")
		private String DOB;
		
		/**
		 * Height and its units are kept as two separate strings and are never combined or
		 * converted here.
		 */
		@Expose
		@SerializedName("height")
		private String height;
		
		@Expose
		@SerializedName("height_units")
		private String height_units;
		
		@Expose
		@SerializedName("sex")
		private String sex;

		public ProfileTrainerData_Detail() {}

		/**
		 * Writes the 28 strings in a fixed order that the Parcel constructor below reads back one
		 * for one. If a field is added at one position in only one of the two places, every later
		 * value shifts into the wrong field. A null string is written as null and read back as
		 * null.
		 */
		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(this.field);
			dest.writeString(this.value);
			dest.writeString(this.email);
			dest.writeString(this.password);
			dest.writeString(this.user_name);
			dest.writeString(this.user_id_number);
			dest.writeString(this.notificationEmail);
			dest.writeString(this.phone);
			dest.writeString(this.trainer);
			dest.writeString(this.profilePic);
			dest.writeString(this.pageAddress);
			dest.writeString(this.headline);
			dest.writeString(this.bio);
			dest.writeString(this.specialty);
			dest.writeString(this.certifications);
			dest.writeString(this.country);
			dest.writeString(this.zipCode);
			dest.writeString(this.onlineTraining);
			dest.writeString(this.inPersonTraining);
			dest.writeString(this.pageNamePrefix);
			dest.writeString(this.myPageSectionHeader);
			dest.writeString(this.showPhone);
			dest.writeString(this.showEmail);
			dest.writeString(this.showPicture);
			dest.writeString(this.DOB);
			dest.writeString(this.height);
			dest.writeString(this.height_units);
			dest.writeString(this.sex);
		}
		
		/**
		 * readParcelable in the outer Parcel constructor uses this to rebuild each nested detail
		 * from the stream.
		 */
		public static final Parcelable.Creator<ProfileTrainerData_Detail> CREATOR = new Parcelable.Creator<ProfileTrainerData_Detail>() {
		    public ProfileTrainerData_Detail createFromParcel(Parcel source) {
		        return new ProfileTrainerData_Detail(source);
		    }

		    public ProfileTrainerData_Detail[] newArray(int size) {
		        return new ProfileTrainerData_Detail[size];
		    }
		};
			
	    /**
	     * Reads in the same order that writeToParcel wrote. For example, the third read is
	     * assigned to email because email was the third string written.
	     */
	    protected ProfileTrainerData_Detail(Parcel in) {
	    	this.field = in.readString();
	    	this.value = in.readString();
	    	this.email = in.readString();
	    	this.password = in.readString();
	    	this.user_name = in.readString();
	    	this.user_id_number = in.readString();
	    	this.notificationEmail = in.readString();
	    	this.phone = in.readString();
	    	this.trainer = in.readString();
	    	this.profilePic = in.readString();
	    	this.pageAddress = in.readString();
	    	this.headline = in.readString();
	    	this.bio = in.readString();
	    	this.specialty = in.readString();
	    	this.certifications = in.readString();
	    	this.country = in.readString();
	    	this.zipCode = in.readString();
	    	this.onlineTraining = in.readString();
	    	this.inPersonTraining = in.readString();
	    	this.pageNamePrefix = in.readString();
	    	this.myPageSectionHeader = in.readString();
	    	this.showPhone = in.readString();
	    	this.showEmail = in.readString();
	    	this.showPicture = in.readString();
	    	this.DOB = in.readString();
	    	this.height = in.readString();
	    	this.height_units = in.readString();
	    	this.sex = in.readString();
	    }
	    
		public String getDOB() {
			return DOB;
		}

		/**
		 * The parameter is named dOB, so the field is assigned without this.
		 */
		public void setDOB(String dOB) {
			DOB = dOB;
		}

		public String getHeight() {
			return height;
		}

		public void setHeight(String height) {
			this.height = height;
		}

		public String getHeight_units() {
			return height_units;
		}

		public void setHeight_units(String height_units) {
			this.height_units = height_units;
		}

		public String getSex() {
			return sex;
		}

		public void setSex(String sex) {
			this.sex = sex;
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

		public String getEmail() {
			return email;
		}

		/**
		 * Backed by user_name, the field filled from the JSON key user_name.
		 */
		public String getUserName() {
			return user_name;
		}
		
		public void setUserName(String userName) {
			this.user_name = userName;
		}

		public void setEmail(String email) {
			this.email = email;
		}
		
		public String getPassword() {
			return password;
		}

		public void setPassword(String password) {
			this.password = password;
		}
		
		/**
		 * Backed by user_id_number, filled from the JSON key of the same name.
		 */
		public String getUserIDNumber() {
			return user_id_number;
		}

		public void setUserIDNumber(String userIDNumber) {
			this.user_id_number = userIDNumber;
		}

		public String getNotificationEmail() {
			return notificationEmail;
		}

		public void setNotificationEmail(String notificationEmail) {
			this.notificationEmail = notificationEmail;
		}

		public String getPhone() {
			return phone;
		}

		public void setPhone(String phone) {
			this.phone = phone;
		}

		public String getTrainer() {
			return trainer;
		}

		public void setTrainer(String trainer) {
			this.trainer = trainer;
		}

		public String getProfilePic() {
			return profilePic;
		}

		public void setProfilePic(String profilePic) {
			this.profilePic = profilePic;
		}

		public String getPageAddress() {
			return pageAddress;
		}

		public void setPageAddress(String pageAddress) {
			this.pageAddress = pageAddress;
		}

		public String getHeadline() {
			return headline;
		}

		public void setHeadline(String headline) {
			this.headline = headline;
		}

		public String getBio() {
			return bio;
		}

		public void setBio(String bio) {
			this.bio = bio;
		}

		public String getSpecialty() {
			return specialty;
		}

		public void setSpecialty(String specialty) {
			this.specialty = specialty;
		}

		public String getCertifications() {
			return certifications;
		}

		public void setCertifications(String certifications) {
			this.certifications = certifications;
		}

		public String getCountry() {
			return country;
		}

		public void setCountry(String country) {
			this.country = country;
		}

		public String getZipCode() {
			return zipCode;
		}

		public void setZipCode(String zipCode) {
			this.zipCode = zipCode;
		}

		public String getOnlineTraining() {
			return onlineTraining;
		}

		public void setOnlineTraining(String onlineTraining) {
			this.onlineTraining = onlineTraining;
		}

		public String getInPersonTraining() {
			return inPersonTraining;
		}

		public void setInPersonTraining(String inPersonTraining) {
			this.inPersonTraining = inPersonTraining;
		}

		public String getPageNamePrefix() {
			return pageNamePrefix;
		}

		public void setPageNamePrefix(String pageNamePrefix) {
			this.pageNamePrefix = pageNamePrefix;
		}

		public String getMyPageSectionHeader() {
			return myPageSectionHeader;
		}

		public void setMyPageSectionHeader(String myPageSectionHeader) {
			this.myPageSectionHeader = myPageSectionHeader;
		}

		public String getShowPhone() {
			return showPhone;
		}

		public void setShowPhone(String showPhone) {
			this.showPhone = showPhone;
		}

		public String getShowEmail() {
			return showEmail;
		}

		public void setShowEmail(String showEmail) {
			this.showEmail = showEmail;
		}

		public String getShowPicture() {
			return showPicture;
		}

		public void setShowPicture(String showPicture) {
			this.showPicture = showPicture;
		}

		/**
		 * Zero declares that no file descriptors are in the parcel, which matches a stream holding
		 * only strings.
		 */
		@Override
		public int describeContents() {
			return 0;
		}
	}

	/**
	 * Zero, as for the detail: the stream holds only strings, nested details and a list of
	 * strings.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Writes success, data, userData, message, then countries, and the Parcel constructor must
	 * read in this same order. A null detail is written as a null marker, which readParcelable
	 * turns back into null.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.success);
		dest.writeParcelable(this.data, flags);
		dest.writeParcelable(this.userData, flags);
		dest.writeString(this.message);
		// writeList writes the element count followed by each element, and a null list is written
		// with a negative count.
		dest.writeList(this.countries); 
	}

	/**
	 * Rebuilds instances through the protected Parcel constructor; newArray only allocates an
	 * array whose entries are null.
	 */
	public static final Parcelable.Creator<ProfileTrainerData> CREATOR = new Parcelable.Creator<ProfileTrainerData>() {
	    public ProfileTrainerData createFromParcel(Parcel source) {
	    	return new ProfileTrainerData(source);
	    }
	
	    public ProfileTrainerData[] newArray(int size) {
	        return new ProfileTrainerData[size];
	    }
	};
		
    protected ProfileTrainerData(Parcel in) {
    	this.success = in.readString();
    	// The detail's class loader lets readParcelable find ProfileTrainerData_Detail.CREATOR
    	// from the class name that was written with it.
    	this.data = in.readParcelable(ProfileTrainerData_Detail.class.getClassLoader());
    	this.userData = in.readParcelable(ProfileTrainerData_Detail.class.getClassLoader());
    	this.message = in.readString();
        // readList adds to the list it is given, so the list must exist first. Because the list is
        // always created here, a null countries list on the writing side comes back as an empty
        // list.
        this.countries = new ArrayList<String>(); 
        in.readList(this.countries, ProfileTrainerData.class.getClassLoader()); 
    }
}
