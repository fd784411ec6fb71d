/*
 * Parcels a list of program event links, their LinkInstances and those events grouped by a day
 * string. writeToParcel and the parcel constructor must handle the three fields in the same order:
 * links, then instances, then the day map. The companion's private helpers encode the nullable
 * list and map so that null and empty stay distinct after a round trip.
 */
package com.evberio.fitsw.model.revamped

import android.os.Parcel
import android.os.Parcelable
import com.evberio.fitsw.model.program.ProgramEvent

data class ProgramLinksListHolder(
    var links: ArrayList<ProgramEvent>?,
    var instances: LinkInstances,
    var instancesByDay: HashMap<String, ArrayList<ProgramEvent>>?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        readEvents(parcel),
        LinkInstances.CREATOR.createFromParcel(parcel),
        readEventsByDay(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        writeEvents(parcel, links, flags)
        instances.writeToParcel(parcel, flags)
        // Copies the mutable property into a local so the null check smart-casts and the value
        // cannot change partway through the write.
        val instancesByDay = instancesByDay
        if (instancesByDay == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // For example, {"mon": [a, b]} is written as 1, 1, "mon", 1, 2, a, b.
            parcel.writeInt(instancesByDay.size)
            for ((day, events) in instancesByDay) {
                parcel.writeString(day)
                // Each day's list uses the same flag, size and items layout as links, so
                // readEventsByDay can reuse readEvents for it.
                writeEvents(parcel, events, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProgramLinksListHolder> {
        override fun createFromParcel(parcel: Parcel): ProgramLinksListHolder {
            return ProgramLinksListHolder(parcel)
        }

        override fun newArray(size: Int): Array<ProgramLinksListHolder?> {
            return arrayOfNulls(size)
        }

        // Lists and maps are written as a 0/1 null flag, then the size, then the items.
        @Suppress("UNCHECKED_CAST")
        private fun readEvents(parcel: Parcel): ArrayList<ProgramEvent>? {
            if (parcel.readInt() == 0) {
                return null
            }
            val size = parcel.readInt()
            // Presizes the list to the written count, and each event is read back by the class
            // name that writeParcelable stored before it.
            val events = ArrayList<ProgramEvent?>(size)
            repeat(size) {
                events.add(parcel.readParcelable(ProgramLinksListHolder::class.java.classLoader))
            }
            return events as ArrayList<ProgramEvent>
        }

        @Suppress("UNCHECKED_CAST")
        private fun readEventsByDay(parcel: Parcel): HashMap<String, ArrayList<ProgramEvent>>? {
            if (parcel.readInt() == 0) {
                return null
            }
            val size = parcel.readInt()
            // Days are read in the order written, but the HashMap does not keep that order once
            // they are stored.
            val eventsByDay = HashMap<String?, ArrayList<ProgramEvent>?>(size)
            repeat(size) {
                val day = parcel.readString()
                eventsByDay[day] = readEvents(parcel)
            }
            return eventsByDay as HashMap<String, ArrayList<ProgramEvent>>
        }

        private fun writeEvents(parcel: Parcel, events: ArrayList<ProgramEvent>?, flags: Int) {
            if (events == null) {
                parcel.writeInt(0)
                return
            }
            parcel.writeInt(1)
            parcel.writeInt(events.size)
            for (event in events) {
                parcel.writeParcelable(event, flags)
            }
        }
    }
}
