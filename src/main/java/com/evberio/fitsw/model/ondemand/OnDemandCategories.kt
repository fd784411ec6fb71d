/*
 * Wraps the category list that Gson maps from the on_demand_categories key and makes it
 * Parcelable. Each element is written by Category.writeToParcel and read back by
 * Category.createFromParcel, so Category alone defines the element layout.
 */
package com.evberio.fitsw.model.ondemand

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OnDemandCategories(
    @SerializedName("on_demand_categories")
    var categories:List<Category>?
):Parcelable{
    // A presence flag, then the size and each category in order
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { Category.createFromParcel(parcel) })

    companion object CREATOR : Parcelable.Creator<OnDemandCategories> {
        override fun createFromParcel(parcel: Parcel): OnDemandCategories {
            return OnDemandCategories(parcel)
        }

        override fun newArray(size: Int): Array<OnDemandCategories?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val categories = this.categories
        if (categories == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size comes before the elements so the reader knows how many categories to
            // consume; an empty list writes 1 then 0 and reads back as empty, not null.
            parcel.writeInt(categories.size)
            for (category in categories) {
                category.writeToParcel(parcel, flags)
            }
        }
    }
}
