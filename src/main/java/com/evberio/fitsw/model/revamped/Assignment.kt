/*
 * Links a program to an assigned user and an owner, with name and start and end dates; all fields
 * are nullable, and @Parcelize generates parceling.
 */
package com.evberio.fitsw.model.revamped

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Assignment (
    var id: Int?,
    var program_id: Int?,
    var assigned_user_id_number: String?,
    var owner_user_id_number: String?,
    var start_date: String?,
    var end_date: String?,
    var name: String?,
    var assigned_user_id: String?) : Parcelable
