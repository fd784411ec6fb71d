/*
 * Holds a category record with optional numeric ids and three strings, and flattens it into an
 * Android Parcel and rebuilds it from one. A Parcel stores no field names, so writeToParcel and
 * createFromParcel must handle the fields in the same order.
 */
package com.evberio.fitsw.model.revamped.resources

import android.os.Parcel
import android.os.Parcelable

data class Category(var id: Int?, var owner_id: Int?, var category_name: String?, var owner_name: String?, var owner_type: String?) :
    Parcelable {

    companion object CREATOR : Parcelable.Creator<Category> {
        override fun createFromParcel(parcel: Parcel): Category {

            // Each nullable Int reads a flag first, and reads the value only when the flag is
            // nonzero, mirroring writeToParcel.
            return Category(
                if(parcel.readInt()==0)null else parcel.readInt(),
                if(parcel.readInt()==0)null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )

        }

        override fun newArray(size: Int): Array<Category?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {

        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {

        // A null id writes one int (0). An id of 7 writes two ints, 1 and then 7.
        if(id==null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeInt(id!!)
        }

        if(owner_id==null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeInt(owner_id!!)
        }

        dest.writeString(category_name)
        dest.writeString(owner_name)
        dest.writeString(owner_type)
    }
}
