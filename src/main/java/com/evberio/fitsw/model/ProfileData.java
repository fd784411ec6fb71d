/*
 * Holds a profile response parsed by Gson. An outer record carries success and message strings and
 * wraps one nested detail record. The detail holds user identity, contact data, per-topic email
 * switches and edit settings, each kept as a String under the JSON key named in its annotation.
 * Both classes implement Parcelable, so an instance can be written into a Parcel and rebuilt
 * through its CREATOR. The outer writeToParcel nests the detail with writeParcelable, and each
 * reading constructor must consume values in exactly the order the matching writeToParcel emits
 * them.
 */
package com.evberio.fitsw.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Outer envelope of the response. Its nested detail lives in dataNoArray, which stays null until
 * it is set, passed to a constructor, parsed from a JSON object under that key, or read back from
 * a Parcel.
 */
public class ProfileData implements Parcelable {


    /**
     * Flat holder of per-user settings. Every field is a String, including those that read like
     * switches, so callers compare text rather than booleans. For several fields the JSON key
     * differs from the field name.
     */
    public static class ProfileData_Detail implements Parcelable {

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
         * The getter and setter keep the field's capitalised name, so the bean property they form
         * is Contact_Email rather than contactEmail.
         */
        public String getContact_Email() {
            return Contact_Email;
        }

        public void setContact_Email(String contact_Email) {
            Contact_Email = contact_Email;
        }

        /**
         * Filled from the JSON key notificationEmail. It is a separate value from userEmail, which
         * is filled from the key "email".
         */
        @Expose
        @SerializedName("notificationEmail")
        private String Contact_Email;


        @Expose
        @SerializedName("user_id_number")
        private String userIDNumber;

        @Expose
        @SerializedName("profilePic")
        private String profilePic;

        /**
         * Filled from the JSON key "trainer"; the value is stored as text exactly as received.
         */
        @Expose
        @SerializedName("trainer")
        private String trainerOrClient;

        @Expose
        @SerializedName("user_name")
        private String userName;

        /**
         * The JSON key is "email", not "userEmail", so a serializer without these annotations
         * would produce a different key.
         */
        @Expose
        @SerializedName("email")
        private String userEmail;

        @Expose
        @SerializedName("userLogin")
        private String userLogin;

        @Expose
        @SerializedName("phone")
        private String phone;




        @Expose
        @SerializedName("emailWorkout")
        private String emailWorkout;

        @Expose
        @SerializedName("emailDiet")
        private String emailDiet;

        @Expose
        @SerializedName("emailTask")
        private String emailTask;

        @Expose
        @SerializedName("emailSchedule")
        private String emailSchedule;

        @Expose
        @SerializedName("emailCompletedWorkout")
        private String emailCompletedWorkout;

        @Expose
        @SerializedName("emailCompletedDiet")
        private String emailCompletedDiet;

        @Expose
        @SerializedName("emailCompletedTask")
        private String emailCompletedTask;

        @Expose
        @SerializedName("emailMessagesToClient")
        private String emailMessagesToClient;

        @Expose
        @SerializedName("emailMessagesToTrainer")
        private String emailMessagesToTrainer;


        @Expose
        @SerializedName("tutorialShown")
        private String tutorialShown;


        @Expose
        @SerializedName("gym")
        private String gym;


        @Expose
        @SerializedName("copyTrainerOnEmail")
        private String copyTrainerOnEmail;

        /**
         * No-argument constructor for callers that fill the fields afterwards; every field starts
         * as null.
         */
        public ProfileData_Detail() {
        }

        /**
         * Positional constructor taking 27 Strings. Because every parameter has the same type,
         * swapping two arguments compiles without error and silently misplaces values. Its
         * parameter order also differs from the parcel order used in writeToParcel, so the two
         * cannot be kept in step by copying one from the other.
         */
        public ProfileData_Detail(String profilePic,String userIDNumber, String trainerOrClient, String userName, String userEmail, String userLogin, String phone, String emailWorkout, String emailDiet, String emailTask, String emailSchedule, String emailCompletedWorkout, String emailCompletedDiet, String emailCompletedTask, String emailMessagesToClient, String emailMessagesToTrainer, String workout_edit, String assessment_edit, String diet_edit, String exercise_edit, String assessmentlist_edit, String food_edit, String task_edit,String contact_Email,String tutorialShown,String gym,String copyTrainerOnEmail) {
            this.profilePic = profilePic;
            this.userIDNumber = userIDNumber;
            this.trainerOrClient = trainerOrClient;
            this.userName = userName;
            this.userEmail = userEmail;
            this.userLogin = userLogin;
            this.phone = phone;
            this.emailWorkout = emailWorkout;
            this.emailDiet = emailDiet;
            this.emailTask = emailTask;
            this.emailSchedule = emailSchedule;
            this.emailCompletedWorkout = emailCompletedWorkout;
            this.emailCompletedDiet = emailCompletedDiet;
            this.emailCompletedTask = emailCompletedTask;
            this.emailMessagesToClient = emailMessagesToClient;
            this.emailMessagesToTrainer = emailMessagesToTrainer;
            this.workout_edit = workout_edit;
            this.assessment_edit = assessment_edit;
            this.diet_edit = diet_edit;
            this.exercise_edit = exercise_edit;
            this.assessmentlist_edit = assessmentlist_edit;
            this.food_edit = food_edit;
            this.task_edit = task_edit;
            this.Contact_Email = contact_Email;
            this.tutorialShown = tutorialShown;
            this.gym = gym;
            this.copyTrainerOnEmail = copyTrainerOnEmail;
        }


        public String getUserIDNumber() {
            return userIDNumber;
        }

        public void setUserIDNumber(String userIDNumber) {
            this.userIDNumber = userIDNumber;
        }

        public String getProfilePic() {
            return profilePic;
        }

        public void setProfilePic(String profilePic) {
            this.profilePic = profilePic;
        }

        public String getTrainerOrClient() {
            return trainerOrClient;
        }

        public void setTrainerOrClient(String trainerOrClient) {
            this.trainerOrClient = trainerOrClient;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getUserEmail() {
            return userEmail;
        }

        public void setUserEmail(String userEmail) {
            this.userEmail = userEmail;
        }

        public String getUserLogin() {
            return userLogin;
        }

        public void setUserLogin(String userLogin) {
            this.userLogin = userLogin;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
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

        /**
         * This pair and getEmailSchedule/setEmailSchedule below read and write the same
         * emailSchedule field, so a change made through either pair is seen through the other.
         */
        public String getEmailScheduleUpdates() {
            return emailSchedule;
        }

        public void setEmailScheduleUpdates(String emailScheduleUpdates) {
            this.emailSchedule = emailScheduleUpdates;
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

        /**
         * Second accessor pair over emailSchedule; it shares state with getEmailScheduleUpdates
         * and setEmailScheduleUpdates.
         */
        public String getEmailSchedule() {
            return emailSchedule;
        }

        public void setEmailSchedule(String emailSchedule) {
            this.emailSchedule = emailSchedule;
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


        public String getTutorialShown() {
            return tutorialShown;
        }

        public void setTutorialShown(String tutorialShown) {
            this.tutorialShown = tutorialShown;
        }

        public String getGym() {
            return gym;
        }

        public void setGym(String gym) {
            this.gym = gym;
        }

        public String getCopyTrainerOnEmail() {
            return copyTrainerOnEmail;
        }

        public void setCopyTrainerOnEmail(String copyTrainerOnEmail) {
            this.copyTrainerOnEmail = copyTrainerOnEmail;
        }

        /**
         * Android looks up the static CREATOR field by name when unparceling. createFromParcel
         * delegates to the protected Parcel constructor, and newArray only allocates an array of
         * nulls.
         */
        public static final Creator<ProfileData_Detail> CREATOR = new Creator<ProfileData_Detail>() {
            @Override
            public ProfileData_Detail createFromParcel(Parcel in) {
                return new ProfileData_Detail(in);
            }

            @Override
            public ProfileData_Detail[] newArray(int size) {
                return new ProfileData_Detail[size];
            }
        };

        /**
         * Returns 0 because only Strings are written and none of the fields is a file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes all 27 fields as Strings in a fixed order: the identity fields, the nine email
         * switches, profilePic, Contact_Email, tutorialShown, gym and copyTrainerOnEmail, then the
         * seven edit values. A null field is written as a null marker, and readString later
         * returns null for it. A Parcel carries no field names, so a new field must go in at the
         * same position here and in the Parcel constructor.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {

            dest.writeString(userIDNumber);
            dest.writeString(trainerOrClient);
            dest.writeString(userName);
            dest.writeString(userEmail);
            dest.writeString(userLogin);
            dest.writeString(phone);
            dest.writeString(emailWorkout);
            dest.writeString(emailDiet);
            dest.writeString(emailTask);
            dest.writeString(emailSchedule);
            dest.writeString(emailCompletedWorkout);
            dest.writeString(emailCompletedDiet);
            dest.writeString(emailCompletedTask);
            dest.writeString(emailMessagesToClient);
            dest.writeString(emailMessagesToTrainer);
            dest.writeString(profilePic);
            dest.writeString(Contact_Email);
            dest.writeString(tutorialShown);
            dest.writeString(gym);
            dest.writeString(copyTrainerOnEmail);
            dest.writeString(workout_edit);
            dest.writeString(assessment_edit);
            dest.writeString(diet_edit);
            dest.writeString(exercise_edit);
            dest.writeString(assessmentlist_edit);
            dest.writeString(food_edit);
            dest.writeString(task_edit);
        }

        /**
         * Reads back in exactly the order writeToParcel wrote. If the two orders drift apart,
         * values land in the wrong fields, or later reads run past the written data, and no error
         * names the field involved. For example, swapping the writes of gym and tutorialShown
         * without also swapping these reads would exchange the two values after a round trip.
         */
        protected ProfileData_Detail(Parcel in) {

            userIDNumber = in.readString();
            trainerOrClient = in.readString();
            userName = in.readString();
            userEmail = in.readString();
            userLogin = in.readString();
            phone = in.readString();
            emailWorkout = in.readString();
            emailDiet = in.readString();
            emailTask = in.readString();
            emailSchedule = in.readString();
            emailCompletedWorkout = in.readString();
            emailCompletedDiet = in.readString();
            emailCompletedTask = in.readString();
            emailMessagesToClient = in.readString();
            emailMessagesToTrainer = in.readString();
            profilePic = in.readString();
            Contact_Email = in.readString();
            tutorialShown = in.readString();
            gym = in.readString();
            copyTrainerOnEmail = in.readString();
            workout_edit = in.readString();
            assessment_edit = in.readString();
            diet_edit = in.readString();
            exercise_edit = in.readString();
            assessmentlist_edit = in.readString();
            food_edit = in.readString();
            task_edit = in.readString();
        }
    }

    /**
     * Kept as the raw string from the response, so callers test its text rather than a boolean.
     */
    @Expose
    @SerializedName("success")
    private String success;

    @Expose
    @SerializedName("message")
    private String message;

    /**
     * Nested detail object read from the JSON key dataNoArray. It stays null when the key is
     * absent, and getDataNoArray then returns null.
     */
    @Expose
    @SerializedName("dataNoArray")
    private ProfileData_Detail dataNoArray = null;


    /**
     * No-argument constructor for callers that fill the fields afterwards; all three fields start
     * as null.
     */
    public ProfileData() {
    }

    /**
     * Stores the given detail reference directly, so later changes made through that object are
     * visible through getDataNoArray.
     */
    public ProfileData(String success, ProfileData_Detail dataNoArray,String message) {
        this.success = success;
        this.dataNoArray = dataNoArray;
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

    public ProfileData_Detail getDataNoArray() {
        return dataNoArray;
    }

    public void setDataNoArray(ProfileData_Detail dataNoArray) {
        this.dataNoArray = dataNoArray;
    }


    /**
     * Static CREATOR looked up by Android when unparceling ProfileData; it hands the Parcel to the
     * protected constructor below.
     */
    public static final Creator<ProfileData> CREATOR = new Creator<ProfileData>() {
        @Override
        public ProfileData createFromParcel(Parcel in) {
            return new ProfileData(in);
        }

        @Override
        public ProfileData[] newArray(int size) {
            return new ProfileData[size];
        }
    };

    /**
     * Returns 0 because the parcel holds only strings and a nested Parcelable, with no file
     * descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes success, then the detail through writeParcelable, then message. writeParcelable
     * records the detail's class name before the detail's own fields, or a null marker when
     * dataNoArray is null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeString(success);
        dest.writeParcelable(dataNoArray, flags);
        dest.writeString(message);
    }

    /**
     * Mirrors writeToParcel by reading success, the nested detail and then message. readParcelable
     * resolves the stored class name through the class loader passed to it, here the loader of
     * User, and returns null when a null marker was written.
     */
    protected ProfileData(Parcel in) {

        success = in.readString();
        dataNoArray = in.readParcelable(User.class.getClassLoader());
        message = in.readString();
    }
}
