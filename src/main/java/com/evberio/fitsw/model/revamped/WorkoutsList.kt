/*
 * Generic list of workouts paired with optional completion statistics, stored under the JSON key
 * completion_stats.
 */
package com.evberio.fitsw.model.revamped

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class WorkoutsList<T> (var workouts: ArrayList<T>) {
    @SerializedName("completion_stats")
    @Expose
    var completionStats: CompletionStats? = null
}
