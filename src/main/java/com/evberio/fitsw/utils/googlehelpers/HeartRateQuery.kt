/*
 * Reads up to 100 raw heart-rate samples from the epoch up to construction time, under the
 * body-read scope.
 */
package com.evberio.fitsw.utils.googlehelpers

import com.google.android.gms.common.api.Scope
import com.google.android.gms.fitness.Fitness
import com.google.android.gms.fitness.data.DataType

class HeartRateQuery : FitQuery(100, DataType.TYPE_HEART_RATE_BPM) {
    override val scope: Scope
        get() = Fitness.SCOPE_BODY_READ

    override val requestCode: FitActionRequestCode
        get() = FitActionRequestCode.GET_HEART_RATE_DATA
}
