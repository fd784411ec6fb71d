/*
 * Describes one scheduled item of a program, such as a workout, task, nutrition entry or message,
 * as parsed by Gson and passed between Android components as a Parcelable. The alternate JSON
 * names let the same class read both event records and program message records: a message's id,
 * body and day fill eventID, eventName and startDay. Every field is written and read back in one
 * fixed order by writeToParcel and the Parcel constructor.
 */
package com.evberio.fitsw.model.program;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProgramEvent implements Parcelable {
    /**
     * Kind labels for events; nothing in this class checks eventType against them, so it holds
     * whatever string the JSON or a setter supplies.
     */
    public static final String WORKOUT = "workout";
    public static final String TASK = "task";
    public static final String NUTRITION = "nutrition";
    public static final String MESSAGE = "message";


    @SerializedName(alternate = {"program_message_id"}, value = "event_id")
    @Expose
    private String eventID;
    @SerializedName("program_message_group_id")
    @Expose
    private String programMessageGroupId;
    @SerializedName(alternate = {"message_body"}, value = "event_name")
    @Expose
    private String eventName;
    @SerializedName("event_type")
    @Expose
    private String eventType;
    @SerializedName(alternate = {"day"}, value = "start_day")
    @Expose
    private String startDay;
    @SerializedName("end_day")
    @Expose
    private String endDay;
    @SerializedName("interval")
    @Expose
    private String interval;
    @SerializedName("freq")
    @Expose
    private String frequency;
    /**
     * Primitive int, so it reads as 0 when the JSON has neither "id" nor "link_id"; ProgramFactory
     * fills it from "programEventsID" instead.
     */
    @SerializedName(alternate = {"link_id"},value = "id")
    @Expose
    private int link_id;
    public String getEventType() {
        return eventType;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public String getStartDay() {
        return startDay;
    }

    public void setStartDay(String startDay) {
        this.startDay = startDay;
    }

    public ProgramEvent() {
    }

    public String getEndDay() {
        return endDay;
    }

    public void setEndDay(String endDay) {
        this.endDay = endDay;
    }

    public String getInterval() {
        return interval;
    }

    public void setInterval(String interval) {
        this.interval = interval;
    }

    public String getFrequency() {
        return frequency;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public String getEventID() {
        return eventID;
    }

    public void setEventID(String eventID) {
        this.eventID = eventID;
    }

    public String getProgramMessageGroupId() {
        return programMessageGroupId;
    }

    public void setProgramMessageGroupId(String programMessageGroupId) {
        this.programMessageGroupId = programMessageGroupId;
    }

    public int getLink_id() {
        return link_id;
    }

    public void setLink_id(int link_id) {
        this.link_id = link_id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings go first in declaration order, then the int; the Parcel constructor reads in
        // exactly this order, so adding a field means changing both places.
        dest.writeString(this.eventID);
        dest.writeString(this.programMessageGroupId);
        dest.writeString(this.eventName);
        dest.writeString(this.eventType);
        dest.writeString(this.startDay);
        dest.writeString(this.endDay);
        dest.writeString(this.interval);
        dest.writeString(this.frequency);
        dest.writeInt(this.link_id);
    }

    protected ProgramEvent(Parcel in) {
        this.eventID = in.readString();
        this.programMessageGroupId = in.readString();
        this.eventName = in.readString();
        this.eventType = in.readString();
        this.startDay = in.readString();
        this.endDay = in.readString();
        this.interval = in.readString();
        this.frequency = in.readString();
        this.link_id = in.readInt();
    }

    public static final Parcelable.Creator<ProgramEvent> CREATOR = new Parcelable.Creator<ProgramEvent>() {
        @Override
        public ProgramEvent createFromParcel(Parcel source) {
            return new ProgramEvent(source);
        }

        @Override
        public ProgramEvent[] newArray(int size) {
            return new ProgramEvent[size];
        }
    };
}
