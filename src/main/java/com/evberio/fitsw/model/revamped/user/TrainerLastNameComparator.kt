/*
 * Orders ExternalUser values by the second word of trainer_user_name, uppercased in the default
 * locale and compared as plain strings.
 */
package com.evberio.fitsw.model.revamped.user

import java.util.Locale

class TrainerLastNameComparator : Comparator<ExternalUser> {
    override fun compare(u1: ExternalUser?, u2: ExternalUser?): Int {
        val u1LastName =
            try {
                // Blank pieces from repeated spaces are dropped before indexing, so "ann  lee"
                // yields LEE. A null name (through !!) or a single word throws, falls back to an
                // empty string, and sorts first.
                u1?.trainer_user_name?.uppercase(Locale.getDefault())?.split(
                    " ".toRegex()
                )?.toMutableList()?.apply { removeAll { it.isBlank() } }!![1]
            } catch (ex: Exception) {
                ""
            }
        val u2LastName =
            try {
                u2?.trainer_user_name?.uppercase(Locale.getDefault())?.split(
                    " ".toRegex()
                )?.toMutableList()?.apply { removeAll { it.isBlank() } }!![1]
            } catch (ex: Exception) {
                ""
            }

        return u1LastName.compareTo(u2LastName)
    }
}
