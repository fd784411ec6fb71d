/*
 * Holds one external resource entry (title, description, link and video length, plus the ids and
 * names of its category and owner) and moves it through an Android Parcel. createFromParcel reads
 * in exactly the order writeToParcel writes: id, three strings, category_id, two strings,
 * owner_id, two strings. Changing one side without the other misaligns every later field.
 */
package com.evberio.fitsw.model.revamped.resources

import android.os.Parcel
import android.os.Parcelable

data class ExternalResource(
    var id: Int?,
    var title: String?,
    var description: String?,
    var link: String?,
    var category_id: Int?,
    var category_name: String?,
    var video_length: String?,
    var owner_id: Int?,
    var owner_name: String?,
    var owner_type: String?
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<ExternalResource> {
        override fun createFromParcel(parcel: Parcel): ExternalResource {
            // Each Int? argument takes a flag int and, if the flag is nonzero, a value int. A null
            // owner_id therefore uses one slot and 12 uses two.
            return ExternalResource(
                if(parcel.readInt()==0)null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if(parcel.readInt()==0)null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if(parcel.readInt()==0)null else parcel.readInt(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ExternalResource?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {

        if(id==null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeInt(id!!)
        }

        dest.writeString(title)
        dest.writeString(description)
        dest.writeString(link)

        // category_id sits between link and category_name in the stream. ResourcesData reads these
        // records back to back, so a mismatch here also corrupts every record after this one.
        if(category_id==null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeInt(category_id!!)
        }

        dest.writeString(category_name)
        dest.writeString(video_length)

        if(owner_id==null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeInt(owner_id!!)
        }

        dest.writeString(owner_name)
        dest.writeString(owner_type)
    }
}
