/*
 * Maps a tracked-item key string to its localized label by picking a string resource ID and
 * resolving it through the given Context.
 */
package com.evberio.fitsw.utils

import android.content.Context
import com.evberio.fitsw.R
import com.evberio.fitsw.enums.CardioTrackedItems
import com.evberio.fitsw.enums.RegularTrackedItems

fun getExerciseStringResource(context: Context, value: String): String {
    // The first matching branch wins, so a cardio value equal to a regular one takes the regular
    // mapping, and any unknown key falls back to R.string.error_cap.
    val id = when (value) {
        RegularTrackedItems.Reps.value -> R.string.reps
        RegularTrackedItems.AMRAP.value -> R.string.amrap
        RegularTrackedItems.RepRange.value -> R.string.rep_range
        RegularTrackedItems.RPE.value -> R.string.rpe
        RegularTrackedItems.Weight.value -> R.string.weight
        RegularTrackedItems.Rest.value -> R.string.rest
        RegularTrackedItems.Time.value -> R.string.time
        RegularTrackedItems.Notes.value -> R.string.notes
        CardioTrackedItems.Time.value -> R.string.time
        CardioTrackedItems.Distance.value -> R.string.distance
        CardioTrackedItems.Resistance.value -> R.string.resistance
        CardioTrackedItems.Incline.value -> R.string.incline
        "reps_upper_limit" -> R.string.reps_high
        else -> R.string.error_cap
    }
    return context.getString(id)
}
