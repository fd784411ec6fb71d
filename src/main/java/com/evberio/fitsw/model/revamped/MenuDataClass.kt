/*
 * Gson-parsed menu response whose snake_case JSON keys map to camelCase fields; Parcelize makes it
 * passable between Android components.
 */
package com.evberio.fitsw.model.revamped

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class MenuDataClass(
      var  menu: List<MenuData> = emptyList(),
        @SerializedName("refresh_menu")
        val refreshMenu: Int,
        @SerializedName("show_menu_tutorial")
        val showMenuTutorial: Int
) : Parcelable
