/*
 * Holds one on-demand video, including its YouTube id and thumbnail, and carries it between
 * Android components as a Parcel. The Parcel constructor reads fields in exactly the order
 * writeToParcel writes them: id, name, description, time, url, category_id, owner_id, youtube_id,
 * youtube_thumbnail. Reordering one side without the other shifts every later field.
 * OnDemandVideos reuses both methods for each list element.
 */
package com.evberio.fitsw.model.ondemand

import android.os.Parcel
import android.os.Parcelable

data class Video(
    var id: Int?,
    var name: String?,
    var description: String?,
    var time: String?,
    var url: String?,
    var category_id: Int?,
    var owner_id: Int?,
    var youtube_id: String?,
    var youtube_thumbnail: String?
) : Parcelable {
    // Nullable ints are stored as a presence flag followed by the value
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString()) {
    }

    companion object CREATOR : Parcelable.Creator<Video> {
        override fun createFromParcel(parcel: Parcel): Video {
            return Video(parcel)
        }

        override fun newArray(size: Int): Array<Video?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each nullable Int is written as a flag plus value: id 7 gives 1 then 7, while a null id
        // gives just 0.
        val id = this.id
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeString(time)
        parcel.writeString(url)
        // With category_id null and owner_id 3 the ints written here are 0, 1, 3, which the
        // constructor reads back as null and 3.
        val category_id = this.category_id
        if (category_id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(category_id)
        }
        val owner_id = this.owner_id
        if (owner_id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(owner_id)
        }
        parcel.writeString(youtube_id)
        parcel.writeString(youtube_thumbnail)
    }
}
