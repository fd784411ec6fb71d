/*
 * Builds a daily-bucketed step-count aggregate over the month ending at construction time, with no
 * point limit, under the activity-read scope.
 */
package com.evberio.fitsw.utils.googlehelpers

import com.google.android.gms.common.api.Scope
import com.google.android.gms.fitness.Fitness
import com.google.android.gms.fitness.data.DataType
import com.google.android.gms.fitness.request.DataReadRequest
import java.util.Calendar
import java.util.concurrent.TimeUnit

class StepQuery : FitQuery(null, DataType.AGGREGATE_STEP_COUNT_DELTA) {

    override val scope: Scope
        get() = Fitness.SCOPE_ACTIVITY_READ

    override val requestCode: FitActionRequestCode
        get() = FitActionRequestCode.GET_STEP_DATA

    override fun setTimeRange(builder: DataReadRequest.Builder) {
        val endTime = now.timeInMillis
        now.add(Calendar.MONTH, -1)
        val startTime = now.timeInMillis
        builder.bucketByTime(1,TimeUnit.DAYS)
            .setTimeRange(startTime, endTime, TimeUnit.MILLISECONDS)
    }

    override fun readType(builder: DataReadRequest.Builder) {
        // aggregate() replaces the base read() because bucketByTime needs an aggregate type to
        // produce per-day totals.
        builder.aggregate(type[0])
    }
}
