/*
 * Bundles lists of external resources and categories under the JSON keys external_resource and
 * categories for Gson, and passes both lists through an Android Parcel. Each list is written as a
 * presence flag, then a count, then each element through its own writeToParcel. The lists are read
 * back in the same order through the element CREATORs.
 */
package com.evberio.fitsw.model.revamped.resources

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ResourcesData(

    @SerializedName("external_resource")
    var externalResource: List<ExternalResource>?,

    @SerializedName("categories")
    var categories: List<Category>?
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<ResourcesData> {
        override fun createFromParcel(parcel: Parcel): ResourcesData {
            return ResourcesData(

                (if(parcel.readInt()==0){
                    null
                } else {
                    // The count sizes the ArrayList and bounds the loop. For two resources, the
                    // stream holds 1, then 2, then both records in sequence.
                    val size = parcel.readInt()
                    ArrayList<ExternalResource>(size).apply {
                        for (i in 0 until size) {
                            add(ExternalResource.CREATOR.createFromParcel(parcel))
                        }
                    }
                }),

                (if(parcel.readInt()==0){
                    null
                }else{
                    val size = parcel.readInt()
                    ArrayList<Category>(size).apply {
                    for(i in 0 until size){
                        add(Category.CREATOR.createFromParcel(parcel))
                    }
                }
                })
            )
        }

        override fun newArray(size: Int): Array<ResourcesData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {

        // A null list writes only 0, while an empty list writes 1 and then 0. On reading, these
        // come back as null and as an empty list.
        if (externalResource== null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(externalResource!!.count())
            for(i in 0 until externalResource!!.count()){
                externalResource!![i].writeToParcel(dest, flags)
            }

        }
        if (categories== null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(categories!!.count())
            for(i in 0 until categories!!.count()){
                categories!![i].writeToParcel(dest, flags)
            }
        }
    }
}
