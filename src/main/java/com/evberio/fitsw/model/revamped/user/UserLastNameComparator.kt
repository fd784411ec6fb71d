/*
 * Orders ExternalUser values by the second word of user_name, uppercased in the default locale, so
 * "Mary Ann Lee" sorts by ANN.
 */
package com.evberio.fitsw.model.revamped.user

import java.util.Locale

class UserLastNameComparator : Comparator<ExternalUser> {
    override fun compare(u1: ExternalUser?, u2: ExternalUser?): Int {
        val u1LastName =
            try {
                // A null name or fewer than two non-blank words throws and yields an empty string,
                // placing that user ahead of any user with a second word.
                u1?.user_name?.uppercase(Locale.getDefault())?.split(
                    " ".toRegex()
                )?.toMutableList()?.apply { removeAll { it.isBlank() } }!![1]
            } catch (ex: Exception) {
                ""
            }
        val u2LastName =
            try {
                u2?.user_name?.uppercase(Locale.getDefault())?.split(
                    " ".toRegex()
                )?.toMutableList()?.apply { removeAll { it.isBlank() } }!![1]
            } catch (ex: Exception) {
                ""
            }

        return u1LastName.compareTo(u2LastName)
    }
}
