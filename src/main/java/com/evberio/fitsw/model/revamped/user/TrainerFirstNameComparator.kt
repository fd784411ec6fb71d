/*
 * Orders ExternalUser values by trainer_user_name, extracting a key the same way for both sides
 * and comparing the keys with String.compareTo, so the order is lexicographic over the upper-cased
 * text.
 */
package com.evberio.fitsw.model.revamped.user

import java.util.Comparator
import java.util.Locale

class TrainerFirstNameComparator: Comparator<ExternalUser> {

    /**
     * Compares by the first word of the upper-cased trainer name,
     * falling back to the whole upper-cased name.
     */
    override fun compare(p0: ExternalUser?, p1: ExternalUser?): Int {
        // runCatching sends two cases to the fallback: a null name, through the thrown Exception,
        // and a name with no non-blank word, where get(0) fails on the emptied list. For example,
        // "  anna lee" yields "ANNA", "   " yields "   " and null yields "".
        val sorted = kotlin.runCatching {
            "${p0?.trainer_user_name?.uppercase(Locale.getDefault()) ?: throw Exception()}"
                .split(" ").toMutableList()
                .run {
                    removeAll { it.isBlank() }
                    get(0)
                }
        }.getOrElse {
            p0?.trainer_user_name?.uppercase(Locale.getDefault()) ?: ""
        }

        val sortedTrainer = kotlin.runCatching {
            "${p1?.trainer_user_name?.uppercase(Locale.getDefault()) ?: throw Exception()}"
                .split(" ").toMutableList()
                .run {
                    removeAll { it.isBlank() }
                    get(0)
                }
        }.getOrElse {
            p1?.trainer_user_name?.uppercase(Locale.getDefault()) ?: ""
        }
        // Null users and null names both compare as "", so they sort before any non-empty key.
        return sorted.compareTo(sortedTrainer)
    }
}
