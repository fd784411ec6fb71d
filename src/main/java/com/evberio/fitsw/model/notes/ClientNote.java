/*
 * Holds one note attached to a client and carries it between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor must handle the four fields in the same order, and
 * CREATOR is what the platform calls to rebuild an instance from that stream.
 */
package com.evberio.fitsw.model.notes;

import android.os.Parcel;
import android.os.Parcelable;

public class ClientNote implements Parcelable {

    /**
     * Boxed Integer rather than int, so an unset ID stays null; the parcel code keeps that null by
     * using writeValue and readValue.
     */
    private Integer note_id;
    private Integer client_id;
    private String note;
    private String dateCreated;

    public ClientNote() {
    }

    public ClientNote(Integer note_id, Integer client_id, String note, String dateCreated) {
        this.note_id = note_id;
        this.client_id = client_id;
        this.note = note;
        this.dateCreated = dateCreated;
    }

    public Integer getNote_id() {
        return note_id;
    }

    public void setNote_id(Integer note_id) {
        this.note_id = note_id;
    }

    public Integer getClient_id() {
        return client_id;
    }

    public void setClient_id(Integer client_id) {
        this.client_id = client_id;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getDateCreated() {
        return dateCreated;
    }

    public void setDateCreated(String dateCreated) {
        this.dateCreated = dateCreated;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order here must match the Parcel constructor exactly; writeValue records a type tag
        // first, so a null ID survives the round trip.
        dest.writeValue(this.note_id);
        dest.writeValue(this.client_id);
        dest.writeString(this.note);
        dest.writeString(this.dateCreated);
    }

    protected ClientNote(Parcel in) {
        this.note_id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.client_id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.note = in.readString();
        this.dateCreated = in.readString();
    }

    public static final Parcelable.Creator<ClientNote> CREATOR = new Parcelable.Creator<ClientNote>() {
        @Override
        public ClientNote createFromParcel(Parcel source) {
            return new ClientNote(source);
        }

        @Override
        public ClientNote[] newArray(int size) {
            return new ClientNote[size];
        }
    };
}
