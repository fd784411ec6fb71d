/*
 * Carries two optional client lists, unassigned and assigned, filled by Gson and passed through a
 * Parcel. Each list is written as a presence flag, then its size, then each ClientObject through
 * its own writeToParcel. createFromParcel reads the unassigned list first and the assigned list
 * second, and readClientList rebuilds each list through ClientObject.CREATOR.
 */
package com.evberio.fitsw.model.custom_forms

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class AssigningClients(
    @SerializedName("unassigned_clients")
    @Expose
    var unassignedClients: ArrayList<ClientObject>?,

    @SerializedName("assigned_clients")
    var assignedClients: ArrayList<ClientObject>?

) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        // A null list writes only 0, while an empty list writes 1 and then a size of 0, so an
        // empty list comes back empty rather than null.
        if (unassignedClients == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(unassignedClients!!.size)
            for (client in unassignedClients!!) {
                client.writeToParcel(this, flags)
            }
        }
        if (assignedClients == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(assignedClients!!.size)
            for (client in assignedClients!!) {
                client.writeToParcel(this, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<AssigningClients> {
        override fun createFromParcel(parcel: Parcel): AssigningClients {
            // Arguments are evaluated left to right, so the first flag and list belong to
            // unassignedClients and the second to assignedClients.
            return AssigningClients(
                if (parcel.readInt() == 0) null else readClientList(parcel),
                if (parcel.readInt() == 0) null else readClientList(parcel)
            )
        }

        // Reads a size followed by that many clients written without null markers
        private fun readClientList(parcel: Parcel): ArrayList<ClientObject> {
            val size = parcel.readInt()
            // The size read from the parcel becomes the initial capacity, and the loop reads
            // exactly that many clients. For example, a size of 2 consumes two ClientObject
            // records.
            val list = ArrayList<ClientObject>(size)
            for (i in 0 until size) {
                list.add(ClientObject.CREATOR.createFromParcel(parcel))
            }
            return list
        }

        override fun newArray(size: Int): Array<AssigningClients?> {
            return arrayOfNulls(size)
        }
    }
}
