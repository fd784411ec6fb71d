/*
 * Holds a user's account, contact, trainer link and email-notification preferences as plain
 * strings. Gson fills the fields from JSON through the @SerializedName keys, and the class is a
 * Parcelable so it can be passed between Android components. The Parcel constructor and
 * writeToParcel handle the same 35 fields in the same order, so CREATOR can rebuild an instance
 * from a Parcel that writeToParcel produced. The getters and setters only read and replace fields:
 * no value is parsed, checked or defaulted, so each field stays null until JSON, a Parcel or a
 * setter supplies it.
 */
package com.evberio.fitsw.model.exercise;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * No no-argument constructor is declared, and the one constructor reads a Parcel. Instances
 * therefore come from CREATOR, from Gson decoding, or from code in this package or a subclass that
 * passes a Parcel.
 */
public class ExerciseUserData implements Parcelable {

    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("password")
    @Expose
    private String password;
    @SerializedName("hash")
    @Expose
    private String hash;
    @SerializedName("user_id_number")
    @Expose
    private String userIdNumber;
    @SerializedName("trainer")
    @Expose
    private String trainer;
    @SerializedName("gym")
    @Expose
    private String gym;
    @SerializedName("user_name")
    @Expose
    private String userName;
    @SerializedName("notificationEmail")
    @Expose
    private String notificationEmail;
    @SerializedName("profilePic")
    @Expose
    private String profilePic;
    /**
     * email_workout, email_diet and email_task are separate fields from emailWorkout, emailDiet
     * and emailTask further down, each bound to its own JSON key. Gson fills each field only from
     * its own spelling, so a payload that uses one spelling leaves the other group null.
     */
    @SerializedName("email_workout")
    @Expose
    private String email_workout;
    @SerializedName("email_diet")
    @Expose
    private String email_diet;
    @SerializedName("email_task")
    @Expose
    private String email_task;
    @SerializedName("emailWorkout")
    @Expose
    private String emailWorkout;
    @SerializedName("emailDiet")
    @Expose
    private String emailDiet;
    @SerializedName("emailTask")
    @Expose
    private String emailTask;
    /**
     * Notification choices are kept as raw strings: whatever token the JSON carries is stored and
     * returned unchanged, so callers compare against those tokens themselves.
     */
    @SerializedName("emailScheduleUpdates")
    @Expose
    private String emailScheduleUpdates;
    @SerializedName("emailCompletedWorkout")
    @Expose
    private String emailCompletedWorkout;
    @SerializedName("emailCompletedDiet")
    @Expose
    private String emailCompletedDiet;
    @SerializedName("emailCompletedTask")
    @Expose
    private String emailCompletedTask;
    @SerializedName("emailMessagesToClient")
    @Expose
    private String emailMessagesToClient;
    @SerializedName("emailMessagesToTrainer")
    @Expose
    private String emailMessagesToTrainer;
    @SerializedName("copyTrainerOnEmail")
    @Expose
    private String copyTrainerOnEmail;
    @SerializedName("DOB")
    @Expose
    private String dOB;
    @SerializedName("phone")
    @Expose
    private String phone;
    @SerializedName("newMessageFlag")
    @Expose
    private String newMessageFlag;
    /**
     * The trainer-prefixed fields hold the linked trainer's details next to the user's own;
     * nothing in this class keeps them in step with the trainer field.
     */
    @SerializedName("trainerName")
    @Expose
    private String trainerName;
    @SerializedName("trainerProfilePic")
    @Expose
    private String trainerProfilePic;
    @SerializedName("trainerUserIDNumber")
    @Expose
    private String trainerUserIDNumber;
    @SerializedName("trainerEmail")
    @Expose
    private String trainerEmail;
    @SerializedName("trainerPhone")
    @Expose
    private String trainerPhone;
    /**
     * tutorialShown and ratingGiven are flags held as strings, not booleans; with no conversion
     * here, a missing key leaves them null rather than false.
     */
    @SerializedName("tutorialShown")
    @Expose
    private String tutorialShown;
    @SerializedName("ratingGiven")
    @Expose
    private String ratingGiven;
    @SerializedName("referralCode")
    @Expose
    private String referralCode;
    /**
     * firebaseID and trainerFirebaseID are the last two entries in the Parcel order, so a new
     * field must be added at the end of both the constructor and writeToParcel, or the same
     * position in each.
     */
    @SerializedName("firebaseID")
    @Expose
    private String firebaseID;
    @SerializedName("trainerFirebaseID")
    @Expose
    private String trainerFirebaseID;

    /**
     * Reads the fields in exactly the order writeToParcel wrote them. Parcel strings carry no
     * names, so inserting, dropping or swapping a line on only one side shifts every later value
     * into the wrong field. A null written by writeString comes back as null.
     */
    protected ExerciseUserData(Parcel in) {
        email = in.readString();
        password = in.readString();
        hash = in.readString();
        userIdNumber = in.readString();
        trainer = in.readString();
        gym = in.readString();
        userName = in.readString();
        notificationEmail = in.readString();
        profilePic = in.readString();
        email_workout = in.readString();
        email_diet = in.readString();
        email_task = in.readString();
        emailWorkout = in.readString();
        emailDiet = in.readString();
        emailTask = in.readString();
        emailScheduleUpdates = in.readString();
        emailCompletedWorkout = in.readString();
        emailCompletedDiet = in.readString();
        emailCompletedTask = in.readString();
        emailMessagesToClient = in.readString();
        emailMessagesToTrainer = in.readString();
        copyTrainerOnEmail = in.readString();
        dOB = in.readString();
        phone = in.readString();
        newMessageFlag = in.readString();
        trainerName = in.readString();
        trainerProfilePic = in.readString();
        trainerUserIDNumber = in.readString();
        trainerEmail = in.readString();
        trainerPhone = in.readString();
        tutorialShown = in.readString();
        ratingGiven = in.readString();
        referralCode = in.readString();
        firebaseID = in.readString();
        trainerFirebaseID = in.readString();
    }

    /**
     * Android calls createFromParcel to rebuild one instance from a Parcel, and newArray when it
     * needs a typed array of this class.
     */
    public static final Creator<ExerciseUserData> CREATOR = new Creator<ExerciseUserData>() {
        @Override
        public ExerciseUserData createFromParcel(Parcel in) {
            return new ExerciseUserData(in);
        }

        @Override
        public ExerciseUserData[] newArray(int size) {
            return new ExerciseUserData[size];
        }
    };

    public String getEmail() {
        return email;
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

    public String getHash() {
        return hash;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public String getUserIdNumber() {
        return userIdNumber;
    }

    public void setUserIdNumber(String userIdNumber) {
        this.userIdNumber = userIdNumber;
    }

    public String getTrainer() {
        return trainer;
    }

    public void setTrainer(String trainer) {
        this.trainer = trainer;
    }

    public String getGym() {
        return gym;
    }

    public void setGym(String gym) {
        this.gym = gym;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getNotificationEmail() {
        return notificationEmail;
    }

    public void setNotificationEmail(String notificationEmail) {
        this.notificationEmail = notificationEmail;
    }

    public String getProfilePic() {
        return profilePic;
    }

    public void setProfilePic(String profilePic) {
        this.profilePic = profilePic;
    }

    /**
     * The accessor names keep the underscore to match the email_workout field; getEmailWorkout
     * further down reads the separate camel-case field.
     */
    public String getEmail_workout() {
        return email_workout;
    }

    public void setEmail_workout(String email_workout) {
        this.email_workout = email_workout;
    }

    public String getEmail_diet() {
        return email_diet;
    }

    public void setEmail_diet(String email_diet) {
        this.email_diet = email_diet;
    }

    public String getEmail_task() {
        return email_task;
    }

    public void setEmail_task(String email_task) {
        this.email_task = email_task;
    }

    public String getEmailWorkout() {
        return emailWorkout;
    }

    public void setEmailWorkout(String emailWorkout) {
        this.emailWorkout = emailWorkout;
    }

    public String getEmailDiet() {
        return emailDiet;
    }

    public void setEmailDiet(String emailDiet) {
        this.emailDiet = emailDiet;
    }

    public String getEmailTask() {
        return emailTask;
    }

    public void setEmailTask(String emailTask) {
        this.emailTask = emailTask;
    }

    public String getEmailScheduleUpdates() {
        return emailScheduleUpdates;
    }

    public void setEmailScheduleUpdates(String emailScheduleUpdates) {
        this.emailScheduleUpdates = emailScheduleUpdates;
    }

    public String getEmailCompletedWorkout() {
        return emailCompletedWorkout;
    }

    public void setEmailCompletedWorkout(String emailCompletedWorkout) {
        this.emailCompletedWorkout = emailCompletedWorkout;
    }

    public String getEmailCompletedDiet() {
        return emailCompletedDiet;
    }

    public void setEmailCompletedDiet(String emailCompletedDiet) {
        this.emailCompletedDiet = emailCompletedDiet;
    }

    public String getEmailCompletedTask() {
        return emailCompletedTask;
    }

    public void setEmailCompletedTask(String emailCompletedTask) {
        this.emailCompletedTask = emailCompletedTask;
    }

    public String getEmailMessagesToClient() {
        return emailMessagesToClient;
    }

    public void setEmailMessagesToClient(String emailMessagesToClient) {
        this.emailMessagesToClient = emailMessagesToClient;
    }

    public String getEmailMessagesToTrainer() {
        return emailMessagesToTrainer;
    }

    public void setEmailMessagesToTrainer(String emailMessagesToTrainer) {
        this.emailMessagesToTrainer = emailMessagesToTrainer;
    }

    public String getCopyTrainerOnEmail() {
        return copyTrainerOnEmail;
    }

    public void setCopyTrainerOnEmail(String copyTrainerOnEmail) {
        this.copyTrainerOnEmail = copyTrainerOnEmail;
    }

    /**
     * The lower-case d in getdOB and setdOB follows the field name dOB.
     */
    public String getdOB() {
        return dOB;
    }

    public void setdOB(String dOB) {
        this.dOB = dOB;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getNewMessageFlag() {
        return newMessageFlag;
    }

    public void setNewMessageFlag(String newMessageFlag) {
        this.newMessageFlag = newMessageFlag;
    }

    public String getTrainerName() {
        return trainerName;
    }

    public void setTrainerName(String trainerName) {
        this.trainerName = trainerName;
    }

    public String getTrainerProfilePic() {
        return trainerProfilePic;
    }

    public void setTrainerProfilePic(String trainerProfilePic) {
        this.trainerProfilePic = trainerProfilePic;
    }

    public String getTrainerUserIDNumber() {
        return trainerUserIDNumber;
    }

    public void setTrainerUserIDNumber(String trainerUserIDNumber) {
        this.trainerUserIDNumber = trainerUserIDNumber;
    }

    public String getTrainerEmail() {
        return trainerEmail;
    }

    public void setTrainerEmail(String trainerEmail) {
        this.trainerEmail = trainerEmail;
    }

    public String getTrainerPhone() {
        return trainerPhone;
    }

    public void setTrainerPhone(String trainerPhone) {
        this.trainerPhone = trainerPhone;
    }

    public String getTutorialShown() {
        return tutorialShown;
    }

    public void setTutorialShown(String tutorialShown) {
        this.tutorialShown = tutorialShown;
    }

    public String getRatingGiven() {
        return ratingGiven;
    }

    public void setRatingGiven(String ratingGiven) {
        this.ratingGiven = ratingGiven;
    }

    public String getReferralCode() {
        return referralCode;
    }

    public void setReferralCode(String referralCode) {
        this.referralCode = referralCode;
    }

    public String getFirebaseID() {
        return firebaseID;
    }

    public void setFirebaseID(String firebaseID) {
        this.firebaseID = firebaseID;
    }

    public String getTrainerFirebaseID() {
        return trainerFirebaseID;
    }

    public void setTrainerFirebaseID(String trainerFirebaseID) {
        this.trainerFirebaseID = trainerFirebaseID;
    }

    /**
     * 0 means the parcelled form holds no file descriptors; everything written is a string.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all 35 fields as strings in the order the Parcel constructor reads them; flags is
     * unused because no nested Parcelable is written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(email);
        dest.writeString(password);
        dest.writeString(hash);
        dest.writeString(userIdNumber);
        dest.writeString(trainer);
        dest.writeString(gym);
        dest.writeString(userName);
        dest.writeString(notificationEmail);
        dest.writeString(profilePic);
        dest.writeString(email_workout);
        dest.writeString(email_diet);
        dest.writeString(email_task);
        dest.writeString(emailWorkout);
        dest.writeString(emailDiet);
        dest.writeString(emailTask);
        dest.writeString(emailScheduleUpdates);
        dest.writeString(emailCompletedWorkout);
        dest.writeString(emailCompletedDiet);
        dest.writeString(emailCompletedTask);
        dest.writeString(emailMessagesToClient);
        dest.writeString(emailMessagesToTrainer);
        dest.writeString(copyTrainerOnEmail);
        dest.writeString(dOB);
        dest.writeString(phone);
        dest.writeString(newMessageFlag);
        dest.writeString(trainerName);
        dest.writeString(trainerProfilePic);
        dest.writeString(trainerUserIDNumber);
        dest.writeString(trainerEmail);
        dest.writeString(trainerPhone);
        dest.writeString(tutorialShown);
        dest.writeString(ratingGiven);
        dest.writeString(referralCode);
        dest.writeString(firebaseID);
        dest.writeString(trainerFirebaseID);
    }
}
