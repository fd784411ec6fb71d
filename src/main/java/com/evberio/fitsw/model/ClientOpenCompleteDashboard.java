/*
 * Holds a dashboard response that Gson fills from the JSON keys named in @SerializedName, and lets
 * it move between Android components as a Parcelable. The outer object carries two status strings,
 * a list of detail rows, and two single detail objects, userData and completionStats, all of the
 * nested OpenCompleteDetails type. Every value, counts and percentages included, is kept as a
 * String, so callers parse numbers themselves. Parceling depends on order: each writeToParcel and
 * its matching Parcel constructor must name the same fields in the same sequence, and the outer
 * object hands its detail objects to the nested writeToParcel and CREATOR.
 */
package com.evberio.fitsw.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ClientOpenCompleteDashboard implements Parcelable {

    @Expose
    @SerializedName("success")
    private String success;

    /**
     * The getter and setter pass this list reference through without copying it. A caller that
     * changes the returned list therefore changes this object's state.
     */
    @Expose
    @SerializedName("data")
    private List<OpenCompleteDetails> data = null;

    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("userData")
    private OpenCompleteDetails userData = null;

    @Expose
    @SerializedName("completionStats")
    private OpenCompleteDetails completionStats = null;

    /**
     * Reads in exactly the order writeToParcel writes: success, data, message, userData,
     * completionStats. createTypedArrayList pairs with writeTypedList, so a list written as null
     * comes back as null, not as an empty list. readParcelable is given the nested class's loader
     * so it can resolve the class name that writeParcelable stored.
     */
    protected ClientOpenCompleteDashboard(Parcel in) {
        success = in.readString();
        data = in.createTypedArrayList(OpenCompleteDetails.CREATOR);
        message = in.readString();
        userData = in.readParcelable(OpenCompleteDetails.class.getClassLoader());
        completionStats = in.readParcelable(OpenCompleteDetails.class.getClassLoader());
    }

    /**
     * Android rebuilds instances from a Parcel through this field, which must be public, static
     * and named CREATOR for the framework to find it. newArray only allocates an array of the
     * requested size, with every slot null.
     */
    public static final Creator<ClientOpenCompleteDashboard> CREATOR = new Creator<ClientOpenCompleteDashboard>() {
        @Override
        public ClientOpenCompleteDashboard createFromParcel(Parcel in) {
            return new ClientOpenCompleteDashboard(in);
        }

        @Override
        public ClientOpenCompleteDashboard[] newArray(int size) {
            return new ClientOpenCompleteDashboard[size];
        }
    };

    /**
     * No-arg constructor, which Gson can use when building the object. Every field stays null
     * until it is set.
     */
    public ClientOpenCompleteDashboard() {

    }

    /**
     * Stores the given references as they are, with no copying and no null checks.
     */
    public ClientOpenCompleteDashboard(String success, List<OpenCompleteDetails> data,String message, OpenCompleteDetails userData,
                                       OpenCompleteDetails completionStats) {
        super();
        this.success = success;
        this.data = data;
        this.message = message;
        this.userData = userData;
        this.completionStats = completionStats;
    }

    public String getMessage() { return message; }

    public void setMessage(String message) { this.message = message; }

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public List<OpenCompleteDetails> getData() {
        return data;
    }

    public void setData(List<OpenCompleteDetails> data) {
        this.data = data;
    }

    public OpenCompleteDetails getUserData() {
        return userData;
    }

    public void setUserData(OpenCompleteDetails userData) {
        this.userData = userData;
    }

    public OpenCompleteDetails getCompletionStats() {
        return completionStats;
    }

    public void setCompletionStats(OpenCompleteDetails completionStats) {
        this.completionStats = completionStats;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This order defines the parcel layout and must match the Parcel constructor. writeTypedList
     * writes each row through its own writeToParcel without a class name, which is why the reader
     * must pass OpenCompleteDetails.CREATOR. writeParcelable does store the class name, and a null
     * detail object reads back as null.
     */
    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(success);
        dest.writeTypedList(data);
        dest.writeString(message);
        dest.writeParcelable(userData, flags);
        dest.writeParcelable(completionStats, flags);
    }


    /**
     * One detail row, used for the list entries and also for the userData and completionStats
     * objects. Any field whose key is absent from the JSON stays null.
     */
    public static class OpenCompleteDetails implements Parcelable {

        @Expose
        @SerializedName("thumbnail")
        private String thumbnail;

        @Expose
        @SerializedName("trainercode")
        private String trainercode;

        @Expose
        @SerializedName("published")
        private String published;

        @Expose
        @SerializedName("shortDate")
        private String shortDate;

        @Expose
        @SerializedName("clientID")
        private String clientID;

        @Expose
        @SerializedName("clientName")
        private String clientName;

        @Expose
        @SerializedName("task_id")
        private String task_id;

        @Expose
        @SerializedName("complete")
        private String complete;

        @Expose
        @SerializedName("note")
        private String note;

        @Expose
        @SerializedName("datepicker")
        private String datepicker;

        @Expose
        @SerializedName("startTime")
        private String start_time;

        @Expose
        @SerializedName("endTime")
        private String end_time;

        @Expose
        @SerializedName("startAndEndTime")
        private String startAndEndTime;

        @Expose
        @SerializedName("recurring")
        private String recurring;

        @Expose
        @SerializedName("showOnSchedule")
        private String showOnSchedule;

        @Expose
        @SerializedName("link")
        private String link;

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        @Expose
        @SerializedName("longNote")
        private String longNote;

        @Expose
        @SerializedName("workout_id")
        private String workout_id;

        /**
         * The getDiet_id and setDiet_id accessors below read and write this field, which arrives
         * under the JSON key nutrition_id.
         */
        @Expose
        @SerializedName("nutrition_id")
        private String nutrition_id;

        public String getDiet_id() {
            return nutrition_id;
        }

        public void setDiet_id(String nutrition_id) {
            this.nutrition_id = nutrition_id;
        }

        public String getWorkout_id() {
            return workout_id;
        }

        public void setWorkout_id(String workout_id) {
            this.workout_id = workout_id;
        }

        @Expose
        @SerializedName("ratingGiven")
        private String ratingGiven;

        @Expose
        @SerializedName("open")
        private String open;

        @Expose
        @SerializedName("notMet")
        private String notMet;

        @Expose
        @SerializedName("completePercent")
        private String completePercent;

        @Expose
        @SerializedName("notMetPercent")
        private String notMetPercent;

        @Expose
        @SerializedName("openPercent")
        private String openPercent;

        public OpenCompleteDetails() {

        }

        /**
         * Sets every field except thumbnail, which stays null. All twenty-four arguments are
         * positional Strings, so swapping two of them compiles and silently stores values in the
         * wrong fields.
         */
        public OpenCompleteDetails(String trainercode, String published, String shortDate, String clientID, String clientName, String task_id, String complete,
                                   String note, String datepicker, String start_time, String end_time, String startAndEndTime, String recurring, String showOnSchedule,
                                   String link, String longNote, String workout_id, String nutrition_id, String ratingGiven, String open,
                                   String notMet, String completePercent, String notMetPercent, String openPercent) {
            super();
            this.trainercode = trainercode;
            this.published = published;
            this.shortDate = shortDate;
            this.clientID = clientID;
            this.clientName = clientName;
            this.task_id = task_id;
            this.complete = complete;
            this.note = note;
            this.datepicker = datepicker;
            this.start_time = start_time;
            this.end_time = end_time;
            this.startAndEndTime = startAndEndTime;
            this.recurring = recurring;
            this.showOnSchedule = showOnSchedule;
            this.link = link;
            this.longNote = longNote;
            this.workout_id = workout_id;
            this.nutrition_id = nutrition_id;
            this.ratingGiven = ratingGiven;
            this.open = open;
            this.notMet = notMet;
            this.completePercent = completePercent;
            this.notMetPercent = notMetPercent;
            this.openPercent = openPercent;
        }

        /**
         * This shorter form takes twenty parameters. It leaves published, shortDate,
         * showOnSchedule, link and thumbnail unset, so they stay null.
         */
        public OpenCompleteDetails(String trainercode, String clientID, String clientName, String task_id, String complete,
                                   String note, String datepicker, String start_time, String end_time, String startAndEndTime, String recurring, String longNote,
                                   String workout_id, String nutrition_id, String ratingGiven, String open, String notMet, String completePercent, String notMetPercent, String openPercent) {
            super();
            this.trainercode = trainercode;
            this.clientID = clientID;
            this.clientName = clientName;
            this.task_id = task_id;
            this.complete = complete;
            this.note = note;
            this.datepicker = datepicker;
            this.start_time = start_time;
            this.end_time = end_time;
            this.startAndEndTime = startAndEndTime;
            this.recurring = recurring;
            this.longNote = longNote;
            this.workout_id = workout_id;
            this.nutrition_id = nutrition_id;
            this.ratingGiven = ratingGiven;
            this.open = open;
            this.notMet = notMet;
            this.completePercent = completePercent;
            this.notMetPercent = notMetPercent;
            this.openPercent = openPercent;
        }

        public String getTrainercode() {
            return trainercode;
        }

        public void setTrainercode(String trainercode) {
            this.trainercode = trainercode;
        }

        public String getClientID() {
            return clientID;
        }

        public void setClientID(String clientID) {
            this.clientID = clientID;
        }

        public String getClientName() {
            return clientName;
        }

        public void setClientName(String clientName) {
            this.clientName = clientName;
        }

        /**
         * The accessor names use camel case while the field and JSON key keep task_id. The same
         * holds for datepicker, start_time and end_time below.
         */
        public String getTaskId() {
            return task_id;
        }

        public void setTaskId(String task_id) {
            this.task_id = task_id;
        }

        public String getComplete() {
            return complete;
        }

        public void setComplete(String complete) {
            this.complete = complete;
        }

        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public String getDatePicker() {
            return datepicker;
        }

        public void setDatePicker(String datepicker) {
            this.datepicker = datepicker;
        }

        public String getStartTime() {
            return start_time;
        }

        public void setStartTime(String start_time) {
            this.start_time = start_time;
        }

        public String getEndTime() {
            return end_time;
        }

        public void setEndTime(String end_time) {
            this.end_time = end_time;
        }

        public String getStartAndEndTime() {
            return startAndEndTime;
        }

        public void setStartAndEndTime(String startAndEndTime) {
            this.startAndEndTime = startAndEndTime;
        }


        public String getRecurring() {
            return recurring;
        }

        public void setRecurring(String recurring) {
            this.recurring = recurring;
        }

        public String getLongNote() {
            return longNote;
        }

        public void setLongNote(String longNote) {
            this.longNote = longNote;
        }

        public String getRatingGiven() {
            return ratingGiven;
        }

        public void setRatingGiven(String ratingGiven) {
            this.ratingGiven = ratingGiven;
        }

        public String getOpen() {
            return open;
        }

        public void setOpen(String open) {
            this.open = open;
        }

        public String getNotMet() {
            return notMet;
        }

        public void setNotMet(String notMet) {
            this.notMet = notMet;
        }

        public String getCompletePercent() {
            return completePercent;
        }

        public void setCompletePercent(String completePercent) {
            this.completePercent = completePercent;
        }

        public String getNotMetPercent() {
            return notMetPercent;
        }

        public void setNotMetPercent(String notMetPercent) {
            this.notMetPercent = notMetPercent;
        }

        public String getOpenPercent() {
            return openPercent;
        }

        public String getShortDate() {
            return shortDate;
        }

        public void setShortDate(String shortDate) {
            this.shortDate = shortDate;
        }

        public String getPublished() {
            return published;
        }

        public void setPublished(String published) {
            this.published = published;
        }

        public String getShowOnSchedule() {
            return showOnSchedule;
        }

        public void setShowOnSchedule(String showOnSchedule) {
            this.showOnSchedule = showOnSchedule;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public void setThumbnail(String thumbnail) {
            this.thumbnail = thumbnail;
        }

        /**
         * Twenty-five strings in a fixed order. The Parcel constructor reads them back in this
         * same sequence, and a mismatch silently moves values into the wrong fields rather than
         * failing.
         */
        @Override
        public void writeToParcel(@NonNull Parcel dest, int flags) {
            dest.writeString(trainercode);
            dest.writeString(published);
            dest.writeString(shortDate);
            dest.writeString(clientID);
            dest.writeString(clientName);
            dest.writeString(task_id);
            dest.writeString(complete);
            dest.writeString(note);
            dest.writeString(datepicker);
            dest.writeString(start_time);
            dest.writeString(end_time);
            dest.writeString(startAndEndTime);
            dest.writeString(recurring);
            dest.writeString(showOnSchedule);
            dest.writeString(link);
            dest.writeString(longNote);
            dest.writeString(workout_id);
            dest.writeString(nutrition_id);
            dest.writeString(ratingGiven);
            dest.writeString(open);
            dest.writeString(notMet);
            dest.writeString(completePercent);
            dest.writeString(notMetPercent);
            dest.writeString(openPercent);
            // thumbnail is written last even though it is declared first, and the Parcel
            // constructor also reads it last. Both ends must keep it in that final position.
            dest.writeString(thumbnail);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Mirrors writeToParcel: each readString takes the next string in sequence. Adding a field
         * means inserting its read at the same position as its write. Strings written as null read
         * back as null.
         */
        protected OpenCompleteDetails(Parcel in) {
            trainercode = in.readString();
            published = in.readString();
            shortDate = in.readString();
            clientID = in.readString();
            clientName = in.readString();
            task_id = in.readString();
            complete = in.readString();
            note = in.readString();
            datepicker = in.readString();
            start_time = in.readString();
            end_time = in.readString();
            startAndEndTime = in.readString();
            recurring = in.readString();
            showOnSchedule = in.readString();
            link = in.readString();
            longNote = in.readString();
            workout_id = in.readString();
            nutrition_id = in.readString();
            ratingGiven = in.readString();
            open = in.readString();
            notMet = in.readString();
            completePercent = in.readString();
            notMetPercent = in.readString();
            openPercent = in.readString();
            thumbnail = in.readString();
        }

        /**
         * The outer class's createTypedArrayList and readParcelable calls use this CREATOR to
         * rebuild rows.
         */
        public static final Creator<OpenCompleteDetails> CREATOR = new Creator<OpenCompleteDetails>() {
            @Override
            public OpenCompleteDetails createFromParcel(Parcel in) {
                return new OpenCompleteDetails(in);
            }

            @Override
            public OpenCompleteDetails[] newArray(int size) {
                return new OpenCompleteDetails[size];
            }
        };

    }
}
