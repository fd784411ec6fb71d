/*
 * Program holds a program's details, its option categorization and its events, and turns them into
 * an Android Parcel and back. writeToParcel writes the fields in declaration order, and the
 * private Parcel constructor reads them back in that same order. The two must change together:
 * adding, removing or reordering a field in only one of them shifts every later read. Each
 * nullable number, list and map is preceded by a 0/1 presence flag, while strings use Parcel's own
 * null handling.
 */
package com.evberio.fitsw.model.revamped

import android.os.Parcel
import android.os.Parcelable

import com.evberio.fitsw.model.program.ProgramEvent

/**
 * Every property is nullable with a null default, so an empty Program() parcels as zero flags and
 * null strings only.
 */
data class Program (
    var programID: Int? = null,
    var programName: String? = null,
    var programNotes: String? = null,
    var programLength: Int? = null,
    var user_id_number: String? = null,
    var isClientSelectable: Int? = null,
    var categorization: List<OptionData>? = null,
    var categoryOptionMap: HashMap<Int, ArrayList<OptionData>?>? = null,
    var optionMap: MutableMap<Int, OptionData?>? = null,
    var start_date:String? = null,
    var end_date:String? = null,
    var assignment_id: Int? = null,
    var events: List<ProgramEvent>? = null,
    var eventsByDay: HashMap<String, ArrayList<ProgramEvent?>?>? = null,
) : Parcelable {

    /**
     * Kotlin evaluates these arguments left to right, which keeps each read aligned with the
     * matching write in writeToParcel.
     */
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else mutableListOf<OptionData>().apply {
            // The element count follows the presence flag, then that many OptionData records laid
            // out inline with no class name.
            val size = parcel.readInt()
            for (i in 0 until size) {
                add(OptionData.CREATOR.createFromParcel(parcel))
            }
        },
        if (parcel.readInt() == 0) null else HashMap<Int, ArrayList<OptionData>?>().apply {
            val size = parcel.readInt()
            for (i in 0 until size) {
                // The index expression is evaluated before the right-hand side, so the key is read
                // before the value's own flag, matching the writer's key-then-flag order. An entry
                // {3: null} arrives as 3, 0.
                this[parcel.readInt()] = if (parcel.readInt() == 0) null else ArrayList<OptionData>().apply {
                    val size1 = parcel.readInt()
                    for (j in 0 until size1) {
                        add(OptionData.CREATOR.createFromParcel(parcel))
                    }
                }
            }
        },
        if (parcel.readInt() == 0) null else mutableMapOf<Int, OptionData?>().apply {
            val size = parcel.readInt()
            for (i in 0 until size) {
                // Each key maps to a single OptionData or null, with its own presence flag, rather
                // than to a list.
                this[parcel.readInt()] = if (parcel.readInt() == 0) null else OptionData.CREATOR.createFromParcel(parcel)
            }
        },
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else mutableListOf<ProgramEvent>().apply {
            val size = parcel.readInt()
            for (i in 0 until size) {
                // Events were written with writeParcelable, which stores a class name first. They
                // must be read with readParcelable and a class loader that can resolve
                // ProgramEvent, not through a CREATOR directly.
                add(parcel.readParcelable<ProgramEvent>(Program::class.java.classLoader)!!)
            }
        },
        if (parcel.readInt() == 0) null else HashMap<String, ArrayList<ProgramEvent?>?>().apply {
            val size = parcel.readInt()
            for (i in 0 until size) {
                // Day keys are asserted non-null. Elements inside a day list may themselves be
                // null, unlike elements of the events list.
                this[parcel.readString()!!] = if (parcel.readInt() == 0) null else ArrayList<ProgramEvent?>().apply {
                    val size1 = parcel.readInt()
                    for (j in 0 until size1) {
                        add(parcel.readParcelable<ProgramEvent>(Program::class.java.classLoader))
                    }
                }
            }
        }
    )

    /**
     * Returning 0 declares that no file descriptors are carried.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Any change to this write order needs the same change in the private constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (programID == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(programID!!)
        }
        parcel.writeString(programName)
        parcel.writeString(programNotes)
        if (programLength == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(programLength!!)
        }
        parcel.writeString(user_id_number)
        if (isClientSelectable == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(isClientSelectable!!)
        }
        if (categorization == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // A categorization of two options is written as 1, 2, then the two records.
            parcel.writeInt(categorization!!.size)
            for (element in categorization!!) {
                element.writeToParcel(parcel, flags)
            }
        }
        if (categoryOptionMap == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(categoryOptionMap!!.size)
            // Entries are written in the HashMap's iteration order. The reader inserts by key, so
            // that order is not significant.
            for ((k,v) in categoryOptionMap!!) {
                parcel.writeInt(k)
                if (v == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(v.size)
                    for (element in v) {
                        element.writeToParcel(parcel, flags)
                    }
                }
            }
        }
        if (optionMap == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(optionMap!!.size)
            for ((k, v) in optionMap!!) {
                parcel.writeInt(k)
                if (v == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    v.writeToParcel(parcel, flags)
                }
            }
        }
        parcel.writeString(start_date)
        parcel.writeString(end_date)
        if (assignment_id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(assignment_id!!)
        }
        if(events == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(events!!.size)
            for (element in events!!) {
                // writeParcelable records the concrete class name ahead of the data so
                // readParcelable can locate its creator.
                parcel.writeParcelable(element, flags)
            }
        }
        if (eventsByDay == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(eventsByDay!!.size)
            for ((k, v) in eventsByDay!!) {
                parcel.writeString(k)
                if (v == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(v.size)
                    for (element in v) {
                        parcel.writeParcelable(element, flags)
                    }
                }
            }
        }
    }

    /**
     * Naming the companion CREATOR gives Program the static CREATOR field that Android looks up
     * when unparcelling it.
     */
    companion object CREATOR : Parcelable.Creator<Program> {
        override fun createFromParcel(parcel: Parcel): Program {
            return Program(parcel)
        }

        /**
         * Returns an array of nulls of the requested size, for Parcel's typed-array reads.
         */
        override fun newArray(size: Int): Array<Program?> {
            return arrayOfNulls(size)
        }
    }
}
