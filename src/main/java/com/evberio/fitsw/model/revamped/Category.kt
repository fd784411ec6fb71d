package com.evberio.fitsw.model.revamped

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

// REQUESTS START

@Parcelize
data class Category(
    var id: Int?,
    var name: String?,
    var user_id_number: String?,
    var options: List<CategoryOption>?,
) : Parcelable
