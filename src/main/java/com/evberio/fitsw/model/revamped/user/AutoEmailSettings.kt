/*
 * Groups a client's and a trainer's email notification settings and sends the whole tree through a
 * Parcel. The outer writeToParcel puts a 0/1 presence marker before each section and, when the
 * section is present, hands the parcel to that nested class's own writeToParcel. The outer creator
 * reads each marker and calls the matching nested creator in the same order. Each nested class
 * writes its five nullable strings in declaration order and reads them back in that order, so
 * adding or reordering a field means changing both sides together.
 */
package com.evberio.fitsw.model.revamped.user

import android.os.Parcel
import android.os.Parcelable

data class AutoEmailSettings(
    var client: ClientSettings?,
    var trainer: TrainerSettings?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // let works on one captured value of the client var, so the null check and the write see
        // the same object; a null client becomes a lone 0.
        client.let {
            if (it == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
        // Trainer must come after client because createFromParcel reads the client marker first.
        trainer.let {
            if (it == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<AutoEmailSettings> {
        override fun createFromParcel(parcel: Parcel): AutoEmailSettings {
            // With a null client and a set trainer, the parcel holds 0, then 1 and five strings;
            // the reader takes the 0, skips the client, then sees the 1 and passes the remaining
            // data to TrainerSettings.
            return AutoEmailSettings(
                if (parcel.readInt() == 0) null else ClientSettings.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else TrainerSettings.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<AutoEmailSettings?> {
            return arrayOfNulls(size)
        }
    }

    data class ClientSettings(
        var workout_update: String?,
        var nutrition_update: String?,
        var task_update: String?,
        var schedule_update: String?,
        var chat_message: String?
    ) : Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // These five writes must stay in the same order as the five reads in createFromParcel
            // below.
            parcel.writeString(workout_update)
            parcel.writeString(nutrition_update)
            parcel.writeString(task_update)
            parcel.writeString(schedule_update)
            parcel.writeString(chat_message)
        }

        companion object CREATOR : Parcelable.Creator<ClientSettings> {
            override fun createFromParcel(parcel: Parcel): ClientSettings {
                return ClientSettings(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<ClientSettings?> {
                return arrayOfNulls(size)
            }
        }

    }

    data class TrainerSettings(
        var workout_complete: String?,
        var nutrition_complete: String?,
        var task_complete: String?,
        var chat_message: String?,
        var cc_on_emails: String?
    ) : Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // cc_on_emails is written last and read into the last constructor slot, so it must
            // stay in that position.
            parcel.writeString(workout_complete)
            parcel.writeString(nutrition_complete)
            parcel.writeString(task_complete)
            parcel.writeString(chat_message)
            parcel.writeString(cc_on_emails)
        }

        companion object CREATOR : Parcelable.Creator<TrainerSettings> {
            override fun createFromParcel(parcel: Parcel): TrainerSettings {
                return TrainerSettings(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<TrainerSettings?> {
                return arrayOfNulls(size)
            }
        }

    }
}
