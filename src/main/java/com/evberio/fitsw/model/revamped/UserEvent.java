/*
 * Defines the read-only view that Task and Workout share, so callers can handle either without
 * knowing which it is, plus a type label taken from the runtime class.
 */
package com.evberio.fitsw.model.revamped;

import android.os.Parcelable;

public abstract class UserEvent implements Parcelable {

    public abstract String getClientName();
    public abstract String getNote();
    public abstract String getDate();
    public abstract String getClient_note();
    public abstract String getLong_note();
    public abstract String getLink();
    public abstract String getThumbnail();
    public abstract String getYoutube_id();
    public abstract String getClient_id();
    public abstract String getFile();
    public abstract Integer getPublished();
    public abstract Integer getShowOnSchedule();
    public abstract Integer getRecurring();
    public abstract String getEvent_id();
    public abstract Integer getComplete();
    public abstract String getStart_time();
    public abstract String getEnd_time();

    /**
     * Checks Workout first, then Task; any other subclass gets "nutrition".
     */
    public String getEventType() {
        if(this instanceof Workout) {
            return "workout";
        } else if(this instanceof Task) {
            return "task";
        } else {
            return "nutrition";
        }
    }
}
