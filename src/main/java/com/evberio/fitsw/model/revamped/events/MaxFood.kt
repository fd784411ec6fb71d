/*
 * Describes a food item with an id, a name, five optional nutrient amounts and a list of diet
 * strings, and carries it across a Parcel. writeToParcel emits the two strings first. Then each
 * nutrient follows, in the order protein, carbs, fats, fruits, vegetables, as a 0/1 flag with the
 * double written only when present. The diet list comes last. The Parcel constructor mirrors that
 * order, so adding or moving a field means changing both sides together.
 */
package com.evberio.fitsw.model.revamped.events

import android.os.Parcel
import android.os.Parcelable

data class MaxFood(
    var id: String?,
    var name: String?,
    var protein: Double?,
    var carbs: Double?,
    var fats: Double?,
    var fruits: Double?,
    var vegetables: Double?,
    var diets: List<String>?
) : Parcelable {
    // Each nullable double is preceded by a presence flag
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        parcel.createStringArrayList()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        // The property is a var, so it is copied into a local to let the smart cast to a non-null
        // Double hold for writeDouble.
        val protein = protein
        if (protein == null) {
            // Protein null writes just 0, while protein 12.5 writes 1 and then 12.5, which tells
            // the reader whether a double follows.
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(protein)
        }
        val carbs = carbs
        if (carbs == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(carbs)
        }
        val fats = fats
        if (fats == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(fats)
        }
        val fruits = fruits
        if (fruits == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(fruits)
        }
        val vegetables = vegetables
        if (vegetables == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(vegetables)
        }
        // A null diets list is written so that createStringArrayList on the reading side returns
        // null again, not an empty list.
        parcel.writeStringList(diets)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MaxFood> {
        override fun createFromParcel(parcel: Parcel): MaxFood {
            return MaxFood(parcel)
        }

        override fun newArray(size: Int): Array<MaxFood?> {
            return arrayOfNulls(size)
        }
    }
}

/**
 * Package-level string constants, usable without qualifying them by MaxFood.
 */
const val ALL = "All"
const val OVO_VEG = "Ovo Vegetarian"
const val PESCATARIAN = "Pescatarian"
const val TRADITIONAL = "Traditional"
const val PLANT_BASED = "Plant Based"
