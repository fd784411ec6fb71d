/*
 * Holds one program's id, name, notes, length and event list, and lets Android pass it between
 * components as a Parcel. writeToParcel and the Parcel constructor must handle the fields in the
 * same order and types: id, name, notes, length, then the events as a typed list. A field added to
 * one of them must be added at the same position in the other.
 */
package com.evberio.fitsw.model.program;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A program as the program list shows it, built by ProgramFactory from the keys programID,
 * programName, programNotes and programLength (in days); its events are set once loaded.
 */
public class Program implements Parcelable {
    private int id;
    private String name;
    private String notes;
    private int length;
    private List<ProgramEvent> events;

    public Program() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected Program(Parcel in) {
        id = in.readInt();
        name = in.readString();
        notes = in.readString();
        length = in.readInt();
        // A null events list is written by writeTypedList as a marker, and createTypedArrayList
        // turns that back into null, so a program without events stays without events after the
        // round trip.
        events = in.createTypedArrayList(ProgramEvent.CREATOR);
    }

    /**
     * Android rebuilds a Program from a Parcel through this static field named CREATOR, and uses
     * newArray when it reads an array of them.
     */
    public static final Creator<Program> CREATOR = new Creator<Program>() {
        @Override
        public Program createFromParcel(Parcel in) {
            return new Program(in);
        }

        @Override
        public Program[] newArray(int size) {
            return new Program[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public void setEvents(List<ProgramEvent> events) {
        this.events = events;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(notes);
        dest.writeInt(length);
        dest.writeTypedList(events);
    }

    @Override
    public int describeContents() {
        // Zero: no field holds a file descriptor.
        return 0;
    }
}
