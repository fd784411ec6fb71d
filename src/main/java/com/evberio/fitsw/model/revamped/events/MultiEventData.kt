/*
 * Bundles optional lists of workouts, tasks and nutrition entries into one Parcelable value.
 * writeToParcel writes the three lists in a fixed order. Each is written as a 0/1 presence flag,
 * then its size, then its elements as nested Parcelables, and the Parcel constructor reads them
 * back in the same order. All three default to null, so a caller can pass only the kinds it has. A
 * null list and an empty list stay distinct across the parcel.
 */
package com.evberio.fitsw.model.revamped.events

import android.os.Parcel
import android.os.Parcelable
import com.evberio.fitsw.model.revamped.Nutrition
import com.evberio.fitsw.model.revamped.Task
import com.evberio.fitsw.model.revamped.Workout

data class MultiEventData(
    val workout: List<Workout>? = null,
    val task: List<Task>? = null,
    val nutrition: List<Nutrition>? = null
) : Parcelable {
    // Each list is written as a presence flag, its size and then each element
    @Suppress("UNCHECKED_CAST")
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) {
            null
        } else {
            val size = parcel.readInt()
            val list = ArrayList<Workout?>(size)
            // Elements are read with this class's loader. writeParcelable stores each element's
            // class name, so its own creator rebuilds it.
            repeat(size) { list.add(parcel.readParcelable(MultiEventData::class.java.classLoader)) }
            // Unchecked cast: it does not verify at runtime that each element is non-null or
            // really a Workout.
            list as List<Workout>
        },
        if (parcel.readInt() == 0) {
            null
        } else {
            val size = parcel.readInt()
            val list = ArrayList<Task?>(size)
            repeat(size) { list.add(parcel.readParcelable(MultiEventData::class.java.classLoader)) }
            list as List<Task>
        },
        if (parcel.readInt() == 0) {
            null
        } else {
            val size = parcel.readInt()
            val list = ArrayList<Nutrition?>(size)
            repeat(size) { list.add(parcel.readParcelable(MultiEventData::class.java.classLoader)) }
            list as List<Nutrition>
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The local copy gives one stable value for both the null check and the loop.
        val workout = workout
        if (workout == null) {
            parcel.writeInt(0)
        } else {
            // For example, two workouts and a null task list write 1, 2, the first workout and the
            // second workout, then 0 for tasks, then the nutrition section.
            parcel.writeInt(1)
            parcel.writeInt(workout.size)
            for (item in workout) {
                parcel.writeParcelable(item, flags)
            }
        }
        val task = task
        if (task == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(task.size)
            for (item in task) {
                parcel.writeParcelable(item, flags)
            }
        }
        val nutrition = nutrition
        if (nutrition == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // This size tells the constructor how many nested Parcelables to read before the value
            // ends.
            parcel.writeInt(nutrition.size)
            for (item in nutrition) {
                parcel.writeParcelable(item, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MultiEventData> {
        override fun createFromParcel(parcel: Parcel): MultiEventData {
            return MultiEventData(parcel)
        }

        override fun newArray(size: Int): Array<MultiEventData?> {
            return arrayOfNulls(size)
        }
    }
}
