/*
 * Represents one page of client notes together with the paging values that describe it, and passes
 * the whole page between components as a Parcelable. The nested notes are written with
 * ClientNote's own parcel code and rebuilt through ClientNote.CREATOR, so both classes must agree
 * on their field order.
 */
package com.evberio.fitsw.model.notes;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ClientNotesBatch implements Parcelable {
    private Integer num_notes;
    private Integer limit;
    private Integer offset;
    private List<ClientNote> notes;

    public ClientNotesBatch(Integer num_notes, Integer limit, Integer offset, List<ClientNote> notes) {
        this.num_notes = num_notes;
        this.limit = limit;
        this.offset = offset;
        this.notes = notes;
        // A null list becomes an empty one, so a batch built through this constructor never starts
        // with a null notes list.
        if (this.notes == null) this.notes = new ArrayList<>();
    }

    public Integer getNum_notes() {
        return num_notes;
    }

    public void setNum_notes(Integer num_notes) {
        this.num_notes = num_notes;
    }

    public Integer getLimit() {
        return limit;
    }

    public void setLimit(Integer limit) {
        this.limit = limit;
    }

    public Integer getOffset() {
        return offset;
    }

    public void setOffset(Integer offset) {
        this.offset = offset;
    }

    public List<ClientNote> getNotes() {
        // Also replaces a null list, which setNotes or the Parcel constructor can leave behind, so
        // callers of this getter always get a list.
        if (this.notes == null) this.notes = new ArrayList<>();
        return notes;
    }

    public void setNotes(List<ClientNote> notes) {
        this.notes = notes;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.num_notes);
        dest.writeValue(this.limit);
        dest.writeValue(this.offset);
        // writeTypedList writes a count and then each note's own fields; the read side rebuilds
        // them with createTypedArrayList and the same creator.
        dest.writeTypedList(this.notes);
    }

    protected ClientNotesBatch(Parcel in) {
        this.num_notes = (Integer) in.readValue(Integer.class.getClassLoader());
        this.limit = (Integer) in.readValue(Integer.class.getClassLoader());
        this.offset = (Integer) in.readValue(Integer.class.getClassLoader());
        this.notes = in.createTypedArrayList(ClientNote.CREATOR);
    }

    public static final Parcelable.Creator<ClientNotesBatch> CREATOR = new Parcelable.Creator<ClientNotesBatch>() {
        @Override
        public ClientNotesBatch createFromParcel(Parcel source) {
            return new ClientNotesBatch(source);
        }

        @Override
        public ClientNotesBatch[] newArray(int size) {
            return new ClientNotesBatch[size];
        }
    };
}
