/*
 * Orders ExternalUser values by the first word of user_name, uppercased in the default locale and
 * compared as plain strings.
 */
package com.evberio.fitsw.model.revamped.user

import java.util.Locale

class UserFirstNameComparator : Comparator<ExternalUser> {
    override fun compare(u1: ExternalUser?, u2: ExternalUser?): Int {
        val u1FirstName =
            try {
                // Splitting on single spaces leaves empty pieces for leading or repeated spaces.
                // Removing them makes index 0 the first real word, so "  bo ray" gives BO.
                u1?.user_name?.uppercase(Locale.getDefault())?.split(" ".toRegex())?.toMutableList()?.apply {
                    removeAll { it.isBlank() }
                }!![0]
            } catch (ex: Exception) {
                // Reached when user_name is null (the !! throws) or has no non-blank word. Falls
                // back to the whole uppercased name, or to an empty string for null.
                u1?.user_name?.uppercase(Locale.getDefault()) ?: ""
            }
        val u2FirstName =
            try {
                u2?.user_name?.uppercase(Locale.getDefault())?.split(" ".toRegex())?.toMutableList()?.apply {
                    removeAll { it.isBlank() }
                }!![0]
            } catch (ex: Exception) {
                u2?.user_name?.uppercase(Locale.getDefault()) ?: ""
            }

        return u1FirstName.compareTo(u2FirstName)
    }
}
