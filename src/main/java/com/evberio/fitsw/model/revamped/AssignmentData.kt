package com.evberio.fitsw.model.revamped

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

// ASSIGNMENTS START
@Parcelize
data class AssignmentData(
    var assignment_id : Int?,
    var program_data : Program?
) : Parcelable
