/*
 * Parcelable option of a category that shows as its name, with a factory for a catch-all entry of
 * that category.
 */
package com.evberio.fitsw.model.revamped

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CategoryOption(
    var id: Int?,
    var name: String?,
    var category_id: Int?,
    var user_id_number: String?
) : Parcelable {

    companion object {
        @JvmStatic
        fun getAnyOption(catName: String?, catId: Int?, userId: String?): CategoryOption {
            // Id -1 marks the catch-all entry; a null catName gives "Any null".
            return CategoryOption(-1, "Any ".plus(catName), catId, userId)
        }
    }


    override fun toString(): String {
        return if (name == null)
            ""
        else
            name!!
    }
}
