/*
 * Parcelable pair of a user name and user id number, both nullable.
 */
package com.evberio.fitsw.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Recipient(
    var user_name: String?,
    var user_id_number: Int?
): Parcelable
