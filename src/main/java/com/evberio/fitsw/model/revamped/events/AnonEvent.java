/*
 * Carries one event record as plain strings and nullable Integer flags, and plugs it into the
 * UserEvent base by answering getClientName and getEventType from its own fields. The instance can
 * travel between Android components as a Parcel: writeToParcel writes every field in one fixed
 * sequence, the protected Parcel constructor reads them back in that same sequence, and CREATOR is
 * the hook Android calls to rebuild instances and arrays. The two sequences must stay in step; a
 * field added to one but not the other shifts every later read onto the wrong value.
 */
package com.evberio.fitsw.model.revamped.events;

import android.os.Parcel;
import android.os.Parcelable;

import com.evberio.fitsw.model.revamped.UserEvent;

public class AnonEvent extends UserEvent {

    private String event_id;
    private String date;
    private String client_id;
    private String note;
    private String link;
    private String file;
    private String client_note;
    /**
     * Integer rather than int for recurring, complete, showOnSchedule and published lets each be
     * null, and the parcel code keeps that null by writing them with writeValue.
     */
    private Integer recurring;
    private Integer complete;
    private Integer showOnSchedule;
    private String long_note;
    private Integer published;
    private String start_time;
    private String end_time;

    private String client_user_name;

    private String thumbnail;
    private String youtube_id;
    private String event_type;

    /**
     * Takes its arguments in an order that is not the parcel order: here thumbnail and youtube_id
     * come before client_user_name, while writeToParcel puts client_user_name first. Every field
     * is stored as given, with no checks, so any of them may be null.
     */
    public AnonEvent(String event_id, String date, String client_id, String note, String link, String file, String client_note, Integer recurring, Integer complete, Integer showOnSchedule, String long_note, Integer published, String start_time, String end_time, String thumbnail, String youtube_id, String client_user_name, String event_type) {
        this.event_id = event_id;
        this.date = date;
        this.client_id = client_id;
        this.note = note;
        this.link = link;
        this.file = file;
        this.client_note = client_note;
        this.recurring = recurring;
        this.complete = complete;
        this.showOnSchedule = showOnSchedule;
        this.long_note = long_note;
        this.published = published;
        this.start_time = start_time;
        this.end_time = end_time;
        this.thumbnail = thumbnail;
        this.youtube_id = youtube_id;
        this.client_user_name = client_user_name;
        this.event_type = event_type;
    }

    public String getClient_note() {
        return client_note;
    }

    public void setClient_note(String client_note) {
        this.client_note = client_note;
    }

    public String getEvent_id() {
        return event_id;
    }

    public void setEvent_id(String event_id) {
        this.event_id = event_id;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getClient_id() {
        return client_id;
    }

    public void setClient_id(String client_id) {
        this.client_id = client_id;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public Integer getRecurring() {
        return recurring;
    }

    public void setRecurring(Integer recurring) {
        this.recurring = recurring;
    }

    public Integer getComplete() {
        return complete;
    }

    public void setComplete(Integer complete) {
        this.complete = complete;
    }

    public Integer getShowOnSchedule() {
        return showOnSchedule;
    }

    public void setShowOnSchedule(Integer showOnSchedule) {
        this.showOnSchedule = showOnSchedule;
    }

    public String getLong_note() {
        return long_note;
    }

    public void setLong_note(String long_note) {
        this.long_note = long_note;
    }

    public Integer getPublished() {
        return published;
    }

    public void setPublished(Integer published) {
        this.published = published;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getYoutube_id() {
        return youtube_id;
    }

    public void setYoutube_id(String youtube_id) {
        this.youtube_id = youtube_id;
    }

    /**
     * Answers the base-class name query from client_user_name, the same field getClient_user_name
     * returns, so setClient_user_name changes both results.
     */
    @Override
    public String getClientName() {
        return client_user_name;
    }

    public String getClient_user_name() {
        return client_user_name;
    }

    public void setClient_user_name(String client_user_name) {
        this.client_user_name = client_user_name;
    }

    /**
     * Backs the base-class type query with event_type; setEvent_type is its only setter.
     */
    @Override
    public String getEventType() {
        return event_type;
    }

    public void setEvent_type(String event_type) {
        this.event_type = event_type;
    }

    /**
     * Prints only event_id, note, date and long_note, so two events that differ in any other field
     * log identically.
     */
    @Override
    public String toString() {
        return "AnonEvent{" +
                "event_id='" + event_id + '\'' +
                ", note='" + note + '\'' +
                ", date='" + date + '\'' +
                ", long_note='" + long_note + '\'' +
                '}';
    }

    /**
     * Strings go through writeString and the Integer flags through writeValue, which records a
     * type marker so a null flag comes back as null instead of failing on unboxing. The write
     * order here is the contract the Parcel constructor relies on.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.event_id);
        dest.writeString(this.date);
        dest.writeString(this.client_id);
        dest.writeString(this.note);
        dest.writeString(this.link);
        dest.writeString(this.file);
        dest.writeString(this.client_note);
        dest.writeValue(this.recurring);
        dest.writeValue(this.complete);
        dest.writeValue(this.showOnSchedule);
        dest.writeString(this.long_note);
        dest.writeValue(this.published);
        dest.writeString(this.start_time);
        dest.writeString(this.end_time);
        dest.writeString(this.client_user_name);
        dest.writeString(this.thumbnail);
        dest.writeString(this.youtube_id);
        dest.writeString(this.event_type);
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them; both sides are positional, with
     * no field names in the stream. Each readValue result is cast to Integer, which matches what
     * writeToParcel put in those slots: an Integer or null.
     */
    protected AnonEvent(Parcel in) {
        this.event_id = in.readString();
        this.date = in.readString();
        this.client_id = in.readString();
        this.note = in.readString();
        this.link = in.readString();
        this.file = in.readString();
        this.client_note = in.readString();
        this.recurring = (Integer) in.readValue(Integer.class.getClassLoader());
        this.complete = (Integer) in.readValue(Integer.class.getClassLoader());
        this.showOnSchedule = (Integer) in.readValue(Integer.class.getClassLoader());
        this.long_note = in.readString();
        this.published = (Integer) in.readValue(Integer.class.getClassLoader());
        this.start_time = in.readString();
        this.end_time = in.readString();
        this.client_user_name = in.readString();
        this.thumbnail = in.readString();
        this.youtube_id = in.readString();
        this.event_type = in.readString();
    }

    /**
     * Returns 0 because no field is a file descriptor or other special object.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static field by name to unmarshal AnonEvent; createFromParcel hands
     * the whole Parcel to the protected constructor, and newArray only allocates an empty array of
     * the requested size.
     */
    public static final Parcelable.Creator<AnonEvent> CREATOR = new Parcelable.Creator<AnonEvent>() {
        @Override
        public AnonEvent createFromParcel(Parcel source) {
            return new AnonEvent(source);
        }

        @Override
        public AnonEvent[] newArray(int size) {
            return new AnonEvent[size];
        }
    };
}
