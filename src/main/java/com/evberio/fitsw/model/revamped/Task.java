/*
 * Holds one scheduled task as a flat record of strings and nullable Integer flags, and exposes it
 * through the UserEvent getters so code that treats tasks and workouts alike can read it. A Task
 * is filled either through the all-field constructor and setters, or rebuilt from a Parcel through
 * CREATOR and the protected Parcel constructor. writeToParcel and that constructor share one fixed
 * field order, and nothing else ties them together: a new field must go in at the same position in
 * both. getEvent_id can copy task_id into event_id on its first read, so that field is not only
 * what a setter or the constructor put there.
 */
package com.evberio.fitsw.model.revamped;

import android.os.Parcel;
import android.os.Parcelable;

public class Task extends UserEvent implements Parcelable {

    private String task_id;
    private String event_id;
    private String note;
    private String date;
    private String link;
    private String file;
    private String client_note;
    private String client_id;
    /**
     * The Integer fields stay nullable so an unset value can be told apart from 0; for the same
     * reason they are parceled with writeValue rather than writeInt.
     */
    private Integer recurring;
    private Integer complete;
    private Integer comment_flag;
    private String long_note;
    /**
     * The two new-comment flags and comment_flag have no UserEvent getter, so only code that holds
     * a Task, not a UserEvent, can read them.
     */
    private Integer clientNewCommentFlag;
    private Integer trainerNewCommentFlag;
    private Integer published;

    private Integer showOnSchedule;
    private String dateCreated;
    private String dateModified;

    private String client_user_name;
    private String start_date;
    private String start_time;
    private String end_date;
    private String end_time;

    private String thumbnail;
    private String youtube_id;

    public Task() { }

    /**
     * Assigns each field straight from its argument with no checks, so any argument may be null;
     * the arguments follow the field declaration order.
     */
    public Task(String task_id, String event_id, String note, String date, String link, String file, String client_note, String client_id, Integer recurring, Integer complete, Integer comment_flag, String long_note, Integer clientNewCommentFlag, Integer trainerNewCommentFlag, Integer published, Integer showOnSchedule, String dateCreated, String dateModified, String client_user_name, String start_date, String start_time, String end_date, String end_time, String thumbnail, String youtube_id) {
        this.task_id = task_id;
        this.event_id = event_id;
        this.note = note;
        this.date = date;
        this.link = link;
        this.file = file;
        this.client_note = client_note;
        this.client_id = client_id;
        this.recurring = recurring;
        this.complete = complete;
        this.comment_flag = comment_flag;
        this.long_note = long_note;
        this.clientNewCommentFlag = clientNewCommentFlag;
        this.trainerNewCommentFlag = trainerNewCommentFlag;
        this.published = published;
        this.showOnSchedule = showOnSchedule;
        this.dateCreated = dateCreated;
        this.dateModified = dateModified;
        this.client_user_name = client_user_name;
        this.start_date = start_date;
        this.start_time = start_time;
        this.end_date = end_date;
        this.end_time = end_time;
        this.thumbnail = thumbnail;
        this.youtube_id = youtube_id;
    }

    @Override
    public String getClient_note() {
        return client_note;
    }

    public void setClient_note(String client_note) {
        this.client_note = client_note;
    }

    @Override
    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    /**
     * Falls back to task_id when no event id was set, and stores it. After the first such call,
     * event_id stays equal to that task_id even if setTask_id later changes it, and writeToParcel
     * then sends the copied value as event_id. If both ids are null it returns null and tries
     * again on the next call.
     */
    @Override
    public String getEvent_id() {
        if(this.event_id == null) {
            this.event_id = task_id;
        }
        return event_id;
    }

    @Override
    public String getYoutube_id() {
        return youtube_id;
    }

    public void setYoutube_id(String youtube_id) {
        this.youtube_id = youtube_id;
    }

    @Override
    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setEvent_id(String event_id) {
        this.event_id = event_id;
    }

    public String getTask_id() {
        return task_id;
    }

    public void setTask_id(String task_id) {
        this.task_id = task_id;
    }

    @Override
    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    @Override
    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    @Override
    public String getClient_id() {
        return client_id;
    }

    public void setClient_id(String client_id) {
        this.client_id = client_id;
    }

    @Override
    public Integer getRecurring() {
        return recurring;
    }

    public void setRecurring(Integer recurring) {
        this.recurring = recurring;
    }

    @Override
    public Integer getComplete() {
        return complete;
    }

    public void setComplete(Integer complete) {
        this.complete = complete;
    }

    public Integer getComment_flag() {
        return comment_flag;
    }

    public void setComment_flag(Integer comment_flag) {
        this.comment_flag = comment_flag;
    }

    @Override
    public String getLong_note() {
        return long_note;
    }

    public void setLong_note(String long_note) {
        this.long_note = long_note;
    }

    public Integer getClientNewCommentFlag() {
        return clientNewCommentFlag;
    }

    public void setClientNewCommentFlag(Integer clientNewCommentFlag) {
        this.clientNewCommentFlag = clientNewCommentFlag;
    }

    public Integer getTrainerNewCommentFlag() {
        return trainerNewCommentFlag;
    }

    public void setTrainerNewCommentFlag(Integer trainerNewCommentFlag) {
        this.trainerNewCommentFlag = trainerNewCommentFlag;
    }

    @Override
    public Integer getPublished() {
        return published;
    }

    public void setPublished(Integer published) {
        this.published = published;
    }

    @Override
    public Integer getShowOnSchedule() {
        return showOnSchedule;
    }

    public void setShowOnSchedule(Integer showOnSchedule) {
        this.showOnSchedule = showOnSchedule;
    }

    public String getDateCreated() {
        return dateCreated;
    }

    public void setDateCreated(String dateCreated) {
        this.dateCreated = dateCreated;
    }

    public String getDateModified() {
        return dateModified;
    }

    public void setDateModified(String dateModified) {
        this.dateModified = dateModified;
    }

    /**
     * Answers the UserEvent name getter from client_user_name, the same value getClient_user_name
     * returns; there is no separate name field.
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

    public String getStart_date() {
        return start_date;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    @Override
    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_date() {
        return end_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    @Override
    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    /**
     * Android finds this static field by name when it rebuilds a Task from a Parcel;
     * createFromParcel hands the Parcel to the protected constructor, and newArray returns an
     * array of nulls of the requested size.
     */
    public static final Creator<Task> CREATOR = new Creator<Task>() {
        @Override
        public Task createFromParcel(Parcel in) {
            return new Task(in);
        }

        @Override
        public Task[] newArray(int size) {
            return new Task[size];
        }
    };

    /**
     * Nothing here writes a file descriptor, so no content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Strings go through writeString and Integers through writeValue, which writes a type tag
     * before the value so that a null Integer survives the round trip. Example: complete = null is
     * written as the null tag and readValue returns null, not 0. The flags argument is not used
     * for any field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(task_id);
        dest.writeString(event_id);
        dest.writeString(note);
        dest.writeString(date);
        dest.writeString(link);
        dest.writeString(file);
        dest.writeString(client_note);
        dest.writeString(client_id);
        dest.writeValue(recurring);
        dest.writeValue(complete);
        dest.writeValue(comment_flag);
        dest.writeString(long_note);
        dest.writeValue(clientNewCommentFlag);
        dest.writeValue(trainerNewCommentFlag);
        dest.writeValue(published);
        dest.writeValue(showOnSchedule);
        dest.writeString(dateCreated);
        dest.writeString(dateModified);
        dest.writeString(client_user_name);
        dest.writeString(start_date);
        dest.writeString(start_time);
        dest.writeString(end_date);
        dest.writeString(end_time);
        dest.writeString(thumbnail);
        dest.writeString(youtube_id);
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. A swapped pair would not
     * throw for two strings; it would quietly put, say, the date into note. readValue returns
     * Object, hence the Integer casts.
     */
    protected Task(Parcel in) {
        task_id = in.readString();
        event_id = in.readString();
        note = in.readString();
        date = in.readString();
        link = in.readString();
        file = in.readString();
        client_note = in.readString();
        client_id = in.readString();
        recurring = (Integer) in.readValue(Integer.class.getClassLoader());
        complete = (Integer) in.readValue(Integer.class.getClassLoader());
        comment_flag = (Integer) in.readValue(Integer.class.getClassLoader());
        long_note = in.readString();
        clientNewCommentFlag = (Integer) in.readValue(Integer.class.getClassLoader());
        trainerNewCommentFlag = (Integer) in.readValue(Integer.class.getClassLoader());
        published = (Integer) in.readValue(Integer.class.getClassLoader());
        showOnSchedule = (Integer) in.readValue(Integer.class.getClassLoader());
        dateCreated = in.readString();
        dateModified = in.readString();
        client_user_name = in.readString();
        start_date = in.readString();
        start_time = in.readString();
        end_date = in.readString();
        end_time = in.readString();
        thumbnail = in.readString();
        youtube_id = in.readString();
    }

    /**
     * file is parceled sixth, between link and client_note, although its getter and setter sit at
     * the end of the class.
     */
    @Override
    public String getFile() {
        return file;
    }
    public void setFile(String file) {
        this.file = file;
    }
}
