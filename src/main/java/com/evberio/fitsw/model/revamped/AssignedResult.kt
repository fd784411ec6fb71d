/*
 * Holds assigned values such as reps with an upper limit, weight, rest and notes, each as a
 * nullable string. @Expose keeps every field when Gson excludes unannotated ones, @SerializedName
 * maps the snake_case JSON keys, and @Parcelize generates the Parcelable code.
 */
package com.evberio.fitsw.model.revamped

import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class AssignedResult(
    @Expose
    @SerializedName("reps")
    var reps: String?,
    @Expose
    @SerializedName("reps_upper_limit")
    var repsUpperLimit: String?,
    @Expose
    @SerializedName("rpe")
    var rpe: String?,
    @Expose
    @SerializedName("weight")
    var weight: String?,
    @Expose
    @SerializedName("rest")
    var rest: String?,
    @Expose
    @SerializedName("resistance")
    var resistance: String?,
    @Expose
    @SerializedName("distance")
    var distance: String?,
    @Expose
    @SerializedName("incline")
    var incline: String?,
    @Expose
    @SerializedName("time")
    var time: String?,
    @Expose
    @SerializedName("notes")
    var notes: String?
) : Parcelable
