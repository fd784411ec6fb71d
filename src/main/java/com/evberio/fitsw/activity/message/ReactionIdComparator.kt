/*
 * Orders reactions by their id in ascending order, using Kotlin's compareValues.
 */
package com.evberio.fitsw.activity.message

import com.evberio.fitsw.model.revamped.Reaction

class ReactionIdComparator : Comparator<Reaction> {

    override fun compare(p0: Reaction?, p1: Reaction?): Int {
        return compareValues(p0!!.id, p1!!.id)
    }

}
