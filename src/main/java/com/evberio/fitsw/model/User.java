/*
 * Holds the reply to a user request — a success string, a message, a sign-up marker and one nested
 * UserData record — together with that record type. UserData carries identity, contact details,
 * tokens, trainer and gym links, body data and a set of "_edit" strings. Gson fills fields from
 * JSON by their @SerializedName keys, several of which differ from the Java names. Both classes
 * are Parcelable, and in each one writeToParcel and the protected Parcel constructor form a pair
 * that must keep the same field order. getNewSignUp writes a default back into its field, so what
 * later goes into a parcel depends on whether it was called.
 */
package com.evberio.fitsw.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class User implements Parcelable {
	@Expose
	@SerializedName("success")
	private String success;
	@Expose
	@SerializedName("message")
	private String message;
	/**
	 * The nested record arrives under the JSON key "dataNoArray" as a single object; it is null
	 * when the key is absent.
	 */
	@Expose
	@SerializedName("dataNoArray")
	private UserData dataNoArray = null;

	public User() {
	}

	/**
	 * Android uses this CREATOR to rebuild a User from a Parcel through the protected constructor
	 * below.
	 */
	public static final Creator<User> CREATOR = new Creator<User>() {
		public User createFromParcel(Parcel source) {
			return new User(source);
		}

		public User[] newArray(int size) {
			return new User[size];
		}
	};

	/**
	 * Reads success, message, the nested UserData and newSignUp in the same order writeToParcel
	 * writes them. newSignUp comes last in the parcel even though its field is declared further
	 * down.
	 */
	protected User(Parcel in) {
		this.success = in.readString();
		this.message = in.readString();
		// readParcelable uses the class name stored by writeParcelable to find UserData's CREATOR,
		// and a record written as null comes back as null.
		this.dataNoArray = in.readParcelable(User.class.getClassLoader());
		this.newSignUp = in.readString();
	}

	/**
	 *
	 * @param data
	 * @param success
	 */
	public User(String success, List<UserData> data, UserData dataNoArray, String message,
				String newSignUp) {
		super();
		this.success = success;
		this.dataNoArray = dataNoArray;
		this.message = message;
		this.newSignUp = newSignUp;
	}

	/**
	 * Declared after the constructors, but it still belongs to both the JSON mapping and the
	 * parcel, where it is written last.
	 */
	@SerializedName("newSignUp")
	@Expose
	private String newSignUp;

	/**
	 * @return The newSignUp
	 */
	public String getNewSignUp() {
		// A missing value is turned into "0" and stored back in the field, so the getter never
		// returns null. For example, JSON without "newSignUp" leaves null here; the first call
		// returns "0", the field keeps "0", and a later writeToParcel sends "0" instead of null.
		if (newSignUp == null) {
			newSignUp = "0";
		}
		return newSignUp;
	}

	/**
	 * @param newSignUp The newSignUp
	 */
	public void setNewSignUp(String newSignUp) {
		this.newSignUp = newSignUp;
	}

	/**
	 * @return The message
	 */
	public String getMessage() {
		return message;
	}

	/**
	 * @param message The message
	 */
	public void setMessage(String message) {
		this.message = message;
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
	 * @return The data
	 */
	public UserData getDataNoArray() {
		return dataNoArray;
	}

	/**
	 * @param data The data
	 */
	public void setData(UserData data) {
		// Assigns dataNoArray, the same field that getDataNoArray returns.
		this.dataNoArray = data;
	}

	/**
	 * Write order is success, message, dataNoArray, newSignUp; the Parcel constructor must follow
	 * it exactly.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.success);
		dest.writeString(this.message);
		dest.writeParcelable(this.dataNoArray, flags);
		dest.writeString(this.newSignUp);
	}

	/**
	 * No file descriptors among the fields, so 0.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Account record. Every field is held as a string straight from the JSON, including flags such
	 * as trainer and gym and the "_edit" values; this class only stores and returns them, apart
	 * from the test in isUserAClient.
	 */
	public static class UserData implements Parcelable {

		public static final Creator<UserData> CREATOR = new Creator<UserData>() {
			public UserData createFromParcel(Parcel source) {
				return new UserData(source);
			}

			public UserData[] newArray(int size) {
				return new UserData[size];
			}
		};

		@Expose
		@SerializedName("notificationEmail")
		private String notificationEmail;
		@Expose
		@SerializedName("email")
		private String email;
		@Expose
		@SerializedName("password")
		private String password;
		/**
		 * The JSON key user_id_number maps to the camelCase field userIdNumber. Renaming the field
		 * leaves the JSON mapping unchanged, while changing the annotation does not.
		 */
		@Expose
		@SerializedName("user_id_number")
		private String userIdNumber;
		/**
		 * Read by isUserAClient as a flag that counts only when it equals "1".
		 */
		@Expose
		@SerializedName("trainer")
		private String trainer;
		/**
		 * Also a "1" flag for isUserAClient; gymId below is a separate value and is not consulted
		 * there.
		 */
		@Expose
		@SerializedName("gym")
		private String gym;
		@Expose
		@SerializedName("gymID")
		private String gymId;
		@Expose
		@SerializedName("user_name")
		private String user_name;
		@Expose
		@SerializedName("profilePic")
		private String profilePic;
		@Expose
		@SerializedName("newMessageFlag")
		private String newMessageFlag;
		/**
		 * The JSON key "DOB" maps to dob; the value is kept as text with no date parsing.
		 */
		@Expose
		@SerializedName("DOB")
		private String dob;
		@Expose
		@SerializedName("phone")
		private String phone;
		/**
		 * The JSON key "referralCode" maps to referral_code. The getter is getReferralCode and no
		 * setter exists, so after construction this value changes only through Gson or a parcel.
		 */
		@Expose
		@SerializedName("referralCode")
		private String referral_code;
		@Expose
		@SerializedName("access_token")
		private String accessToken;
		@Expose
		@SerializedName("refresh_token")
		private String refreshToken;
		/**
		 * The JSON key "token" maps to jwtToken, which is a value separate from access_token and
		 * refresh_token.
		 */
		@Expose
		@SerializedName("token")
		private String jwtToken;
		@Expose
		@SerializedName("trainerProfilePic")
		private String trainerProfilePic;

		@Expose
		@SerializedName("height")
		private String height;
		@Expose
		@SerializedName("height_units")
		private String height_units;
		@Expose
		@SerializedName("sex")
		private String sex;
		@Expose
		@SerializedName("trainerName")
		private String trainerName;
		@Expose
		@SerializedName("trainerUserIDNumber")
		private String trainerUserIDNumber;

		/**
		 * The seven "_edit" fields from here to task_edit are plain strings that are stored and
		 * returned with no interpretation in this class.
		 */
		@Expose
		@SerializedName("workout_edit")
		private String workout_edit;
		@Expose
		@SerializedName("assessment_edit")
		private String assessment_edit;
		@Expose
		@SerializedName("diet_edit")
		private String diet_edit;
		@Expose
		@SerializedName("exercise_edit")
		private String exercise_edit;
		@Expose
		@SerializedName("assessmentlist_edit")
		private String assessmentlist_edit;
		@Expose
		@SerializedName("food_edit")
		private String food_edit;
		@Expose
		@SerializedName("task_edit")
		private String task_edit;
		/**
		 * Not consulted by isUserAClient, which decides from trainer and gym only.
		 */
		@Expose
		@SerializedName("account_type")
		private String account_type;

		/**
		 * Leaves everything null except contact_email, which starts as an empty string.
		 */
		public UserData() {
		}

		/**
		 * @param trainer
		 * @param accessToken
		 * @param refreshToken
		 * @param notificationEmail
		 * @param email
		 * @param phone
		 * @param referral_code
		 * @param gym
		 * @param dob
		 * @param password
		 * @param userIdNumber
		 * @param profilePic
		 */
		public UserData(String notificationEmail, String email, String password,
						String userIdNumber, String trainer, String gym, String gymId, String user_name,
						String profilePic, String newMessageFlag, String dob, String phone, String referral_code,
						String accessToken, String refreshToken, String jwtToken, String trainerProfilePic,
						String height, String height_units, String sex, String trainerName, String trainerUserIDNumber,
						String workout_edit, String assessment_edit, String diet_edit, String exercise_edit,
						String assessmentlist_edit, String food_edit, String task_edit, String account_type,
						String contact_email) {
			// Takes every JSON-mapped field in declaration order, plus contact_email last;
			// facebookToken is not among the parameters and stays null.
			super();
			this.notificationEmail = notificationEmail;
			this.email = email;
			this.password = password;
			this.userIdNumber = userIdNumber;
			this.trainer = trainer;
			this.gym = gym;
			this.gymId = gymId;
			this.user_name = user_name;
			this.profilePic = profilePic;
			this.newMessageFlag = newMessageFlag;
			this.dob = dob;
			this.phone = phone;
			this.referral_code = referral_code;
			this.accessToken = accessToken;
			this.refreshToken = refreshToken;
			this.jwtToken = jwtToken;
			this.trainerProfilePic = trainerProfilePic;
			this.height = height;
			this.height_units = height_units;
			this.sex = sex;
			this.trainerName = trainerName;
			this.trainerUserIDNumber = trainerUserIDNumber;

			this.workout_edit = workout_edit;
			this.assessment_edit = assessment_edit;
			this.diet_edit = diet_edit;
			this.exercise_edit = exercise_edit;
			this.assessmentlist_edit = assessmentlist_edit;
			this.food_edit = food_edit;
			this.task_edit = task_edit;
			this.account_type = account_type;
			this.contact_email = contact_email;
		}

		/**
		 * Unlike the fields above, it has no Gson annotations, and it starts as an empty string
		 * rather than null. In the parcel it sits between trainerProfilePic and height.
		 */
		private String contact_email = "";

		public String getContact_email() {
			return contact_email;
		}

		public void setContact_email(String contact_email) {
			this.contact_email = contact_email;
		}

		public String getUser_name() {
			return user_name;
		}

		public void setUser_name(String user_name) {
			this.user_name = user_name;
		}

		/**
		 * @return true if the user is a client.
		 */
		public boolean isUserAClient() {
			// A user counts as a trainer or a gym only when the field text equals "1" exactly;
			// null or any other text counts as no. So trainer "1" gives false, gym "1" gives
			// false, and trainer "0" with gym null gives true.
			boolean isTrainer = getTrainer() == null ? false : getTrainer().equals("1");
			boolean isGym = getGym() == null ? false : getGym().equals("1");
			return !isTrainer && !isGym;
		}

		public String getTrainerProfilePic() {
			return trainerProfilePic;
		}

		public void setTrainerProfilePic(String trainerProfilePic) {
			this.trainerProfilePic = trainerProfilePic;
		}

		public String getWorkout_edit() {
			return workout_edit;
		}

		public void setWorkout_edit(String workout_edit) {
			this.workout_edit = workout_edit;
		}

		public String getAssessment_edit() {
			return assessment_edit;
		}

		public void setAssessment_edit(String assessment_edit) {
			this.assessment_edit = assessment_edit;
		}

		public String getDiet_edit() {
			return diet_edit;
		}

		public void setDiet_edit(String diet_edit) {
			this.diet_edit = diet_edit;
		}

		public String getExercise_edit() {
			return exercise_edit;
		}

		public void setExercise_edit(String exercise_edit) {
			this.exercise_edit = exercise_edit;
		}

		public String getAssessmentlist_edit() {
			return assessmentlist_edit;
		}

		public void setAssessmentlist_edit(String assessmentlist_edit) {
			this.assessmentlist_edit = assessmentlist_edit;
		}

		public String getFood_edit() {
			return food_edit;
		}

		public void setFood_edit(String food_edit) {
			this.food_edit = food_edit;
		}

		public String getTask_edit() {
			return task_edit;
		}

		public void setTask_edit(String task_edit) {
			this.task_edit = task_edit;
		}

		public String getNewMessageFlag() {
			return newMessageFlag;
		}

		public void setNewMessageFlag(String newMessageFlag) {
			this.newMessageFlag = newMessageFlag;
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

		/**
		 * @return The email
		 */
		public String getEmail() {
			return email;
		}

		/**
		 * @param email The email
		 */
		public void setEmail(String email) {
			this.email = email;
		}

		/**
		 * @return The password
		 */
		public String getPassword() {
			return password;
		}

		/**
		 * @param password The password
		 */
		public void setPassword(String password) {
			this.password = password;
		}

		/**
		 * @return The userIdNumber
		 */
		public String getUserIdNumber() {
			return userIdNumber;
		}

		/**
		 * @param userIdNumber The user_id_number
		 */
		public void setUserIdNumber(String userIdNumber) {
			this.userIdNumber = userIdNumber;
		}

		/**
		 * @return The trainer
		 */
		public String getTrainer() {
			return trainer;
		}

		/**
		 * @param trainer The trainer
		 */
		public void setTrainer(String trainer) {
			this.trainer = trainer;
		}

		/**
		 * @return The gym
		 */
		public String getGym() {
			return gym;
		}

		/**
		 * @param gym The gym
		 */
		public void setGym(String gym) {
			this.gym = gym;
		}

		/**
		 * @return The profilePic
		 */
		public String getProfilePic() {
			return profilePic;
		}

		/**
		 * @param profilePic The profilePic
		 */
		public void setProfilePic(String profilePic) {
			this.profilePic = profilePic;
		}

		/**
		 * @return dob
		 */
		public String getDob() {
			return dob;
		}

		/**
		 * @param dob
		 */
		public void setDob(String dob) {
			this.dob = dob;
		}

		/**
		 * @return phone
		 */
		public String getPhone() {
			return phone;
		}

		/**
		 * @return referral_code
		 */
		public String getReferralCode() {
			return referral_code;
		}

		/**
		 * @param phone
		 */
		public void setPhone(String phone) {
			this.phone = phone;
		}

		/**
		 * @return notificationEmail
		 */
		public String getNotificationEmail() {
			return notificationEmail;
		}

		/**
		 * @param notificationEmail
		 */
		public void setNotificationEmail(String notificationEmail) {
			this.notificationEmail = notificationEmail;
		}

		/**
		 * @return accessToken
		 */
		public String getAccessToken() {
			return accessToken;
		}

		/**
		 * @param accessToken
		 */
		public void setAccessToken(String accessToken) {
			this.accessToken = accessToken;
		}

		/**
		 * @return refreshToken
		 */
		public String getRefreshToken() {
			return refreshToken;
		}

		/**
		 * @param refreshToken
		 */
		public void setRefreshToken(String refreshToken) {
			this.refreshToken = refreshToken;
		}

		public String getJwtToken() {
			return jwtToken;
		}

		public void setJwtToken(String jwtToken) {
			this.jwtToken = jwtToken;
		}

		public String getFacebookToken() {
			return facebookToken;
		}

		public void setFacebookToken(String facebookToken) {
			this.facebookToken = facebookToken;
		}

		/**
		 * Has no Gson annotations and is not set by either constructor. It gets a value only from
		 * setFacebookToken or from a parcel, where it sits between jwtToken and trainerProfilePic.
		 */
		private String facebookToken = null;

		public String getTrainerName() {
			return trainerName;
		}

		public void setTrainerName(String trainerName) {
			this.trainerName = trainerName;
		}

		public String getTrainerUserIDNumber() {
			return trainerUserIDNumber;
		}

		public void setTrainerUserIDNumber(String trainerUserIDNumber) {
			this.trainerUserIDNumber = trainerUserIDNumber;
		}

		public String getGymId() {
			return gymId;
		}

		public void setGymId(String gymId) {
			this.gymId = gymId;
		}

		/**
		 * No file descriptors among the fields, so 0.
		 */
		@Override
		public int describeContents() {
			return 0;
		}

		/**
		 * Writes 32 strings, and the order is not the declaration order: facebookToken and
		 * contact_email, declared near the end of the class, are written in the middle. The Parcel
		 * constructor below must change in step with any edit here, because a missing or extra
		 * string would shift every later value into the wrong field.
		 */
		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(this.notificationEmail);
			dest.writeString(this.email);
			dest.writeString(this.password);
			dest.writeString(this.userIdNumber);
			dest.writeString(this.trainer);
			dest.writeString(this.gym);
			dest.writeString(this.gymId);
			dest.writeString(this.user_name);
			dest.writeString(this.profilePic);
			dest.writeString(this.newMessageFlag);
			dest.writeString(this.dob);
			dest.writeString(this.phone);
			dest.writeString(this.referral_code);
			dest.writeString(this.accessToken);
			dest.writeString(this.refreshToken);
			dest.writeString(this.jwtToken);
			dest.writeString(this.facebookToken);
			dest.writeString(this.trainerProfilePic);
			dest.writeString(this.contact_email);
			dest.writeString(this.height);
			dest.writeString(this.height_units);
			dest.writeString(this.sex);
			dest.writeString(this.trainerName);
			dest.writeString(this.trainerUserIDNumber);
			dest.writeString(this.workout_edit);
			dest.writeString(this.assessment_edit);
			dest.writeString(this.diet_edit);
			dest.writeString(this.exercise_edit);
			dest.writeString(this.assessmentlist_edit);
			dest.writeString(this.food_edit);
			dest.writeString(this.task_edit);
			dest.writeString(this.account_type);
		}

		/**
		 * Mirrors writeToParcel string for string; a null written by writeString reads back as
		 * null.
		 */
		protected UserData(Parcel in) {
			this.notificationEmail = in.readString();
			this.email = in.readString();
			this.password = in.readString();
			this.userIdNumber = in.readString();
			this.trainer = in.readString();
			this.gym = in.readString();
			this.gymId = in.readString();
			this.user_name = in.readString();
			this.profilePic = in.readString();
			this.newMessageFlag = in.readString();
			this.dob = in.readString();
			this.phone = in.readString();
			this.referral_code = in.readString();
			this.accessToken = in.readString();
			this.refreshToken = in.readString();
			this.jwtToken = in.readString();
			this.facebookToken = in.readString();
			this.trainerProfilePic = in.readString();
			this.contact_email = in.readString();

			this.height = in.readString();
			this.height_units = in.readString();
			this.sex = in.readString();
			this.trainerName = in.readString();
			this.trainerUserIDNumber = in.readString();

			this.workout_edit = in.readString();
			this.assessment_edit = in.readString();
			this.diet_edit = in.readString();
			this.exercise_edit = in.readString();
			this.assessmentlist_edit = in.readString();
			this.food_edit = in.readString();
			this.task_edit = in.readString();
			this.account_type = in.readString();
		}

		public String getAccount_type() {
			return account_type;
		}

		public void setAccount_type(String account_type) {
			this.account_type = account_type;
		}
	}
}
