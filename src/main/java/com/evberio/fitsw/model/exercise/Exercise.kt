/*
 * Describes one exercise record, with ids, names, notes, media links, preview size, a preview File
 * and a list of equipment entries, and makes it Parcelable. writeToParcel writes every field in a
 * fixed order, ending with the equipment count followed by each EquipmentItems in turn, and
 * createFromParcel reads them back in exactly that order. Parcel values carry no field names, so
 * adding, removing or reordering a field means changing both methods together. ExerciseDataModel
 * nests this encoding inside its own.
 */
package com.evberio.fitsw.model.exercise

import android.os.Parcel
import android.os.Parcelable
import java.io.File
import java.util.ArrayList

data class Exercise(
    var exercise_db_id: Int,
    var exercise_db_name: String,
    var exerciseLevelID: Int,
    var link: String,
    var user_id_number: Int,
    var gym_id: Int,
    var muscle_id: Int,
    var preview: File,
    var exerciseNotes: String,
    var preview_src: String,
    var preview_height: Int,
    var preview_width: Int,
    var demo_video: String,
    var name: String,
    var id: Int,
    var notes: String,
    var level_id: Int,
    var image_link: String,
    var equipment: ArrayList<EquipmentItems>,
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(exercise_db_id)
        parcel.writeString(exercise_db_name)
        parcel.writeInt(exerciseLevelID)
        parcel.writeString(link)
        parcel.writeInt(user_id_number)
        parcel.writeInt(gym_id)
        parcel.writeInt(muscle_id)
        // The File goes through Java serialization, and createFromParcel casts the restored value
        // back to File.
        parcel.writeSerializable(preview)
        parcel.writeString(exerciseNotes)
        parcel.writeString(preview_src)
        parcel.writeInt(preview_height)
        parcel.writeInt(preview_width)
        parcel.writeString(demo_video)
        parcel.writeString(name)
        parcel.writeInt(id)
        parcel.writeString(notes)
        parcel.writeInt(level_id)
        parcel.writeString(image_link)

        // The count goes first so the reader knows how many entries follow; with two items the
        // parcel gets 2, then the first id and label, then the second id and label.
        parcel.writeInt(equipment.size)
        // The loop variable shadows the list property, so inside the loop equipment is a single
        // EquipmentItems.
        for (equipment in equipment) {
            equipment.writeToParcel(parcel, flags)
        }

    }

    companion object CREATOR : Parcelable.Creator<Exercise> {
        override fun createFromParcel(parcel: Parcel): Exercise {
            // Each read mirrors one write in writeToParcel at the same position; reading one out
            // of order shifts every later value.
            var exercise_db_id : Int  = parcel.readInt()
            var exercise_db_name : String  = parcel.readString()!!
            var exerciseLevelID : Int  = parcel.readInt()
            var link : String  = parcel.readString()!!
            var user_id_number : Int  = parcel.readInt()
            var gym_id : Int  = parcel.readInt()
            var muscle_id : Int  = parcel.readInt()
            var preview : File  = parcel.readSerializable() as File
            var exerciseNotes : String  = parcel.readString()!!
            var preview_src : String  = parcel.readString()!!
            var preview_height : Int  = parcel.readInt()
            var preview_width : Int  = parcel.readInt()
            var demo_video : String  = parcel.readString()!!
            var name : String  = parcel.readString()!!
            var id : Int  = parcel.readInt()
            var notes : String  = parcel.readString()!!
            var level_id : Int  = parcel.readInt()
            var image_link : String  = parcel.readString()!!
            val equipmentSize = parcel.readInt()
            // The list is presized to the count read above; an empty list is written as 0, so the
            // loop runs no times and an empty ArrayList comes back.
            val equipmentItems = ArrayList<EquipmentItems>(equipmentSize)
            for (i in 0 until equipmentSize) {
                equipmentItems.add(EquipmentItems.CREATOR.createFromParcel(parcel))
            }

            return Exercise(exercise_db_id,
                exercise_db_name,
                exerciseLevelID,
                link,
                user_id_number,
                gym_id,
                muscle_id,
                preview,
                exerciseNotes,
                preview_src,
                preview_height,
                preview_width,
                demo_video,
                name,
                id,
                notes,
                level_id,
                image_link,
                equipmentItems
            )
        }

        override fun newArray(size: Int): Array<Exercise?> {
            return arrayOfNulls(size)
        }
    }
}
