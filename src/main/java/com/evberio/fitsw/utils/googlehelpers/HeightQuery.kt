/*
 * Reads one height point from the epoch up to construction time, under the body-read scope.
 */
package com.evberio.fitsw.utils.googlehelpers

import com.google.android.gms.common.api.Scope
import com.google.android.gms.fitness.Fitness
import com.google.android.gms.fitness.data.DataType

class HeightQuery : FitQuery(1,
    DataType.TYPE_HEIGHT
) {
    override val scope: Scope
        get() = Fitness.SCOPE_BODY_READ

    override val requestCode: FitActionRequestCode
        get() = FitActionRequestCode.GET_HEIGHT_DATA
}
