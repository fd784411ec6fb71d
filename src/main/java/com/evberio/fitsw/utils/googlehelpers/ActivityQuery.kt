/*
 * Builds a Fit request that aggregates activity segments into activity summaries, one bucket per
 * day over the month ending at construction time, with no point limit, under the activity-read
 * scope.
 */
package com.evberio.fitsw.utils.googlehelpers

import com.google.android.gms.common.api.Scope
import com.google.android.gms.fitness.Fitness
import com.google.android.gms.fitness.data.DataType
import com.google.android.gms.fitness.request.DataReadRequest
import java.util.Calendar
import java.util.concurrent.TimeUnit

class ActivityQuery : FitQuery(null, DataType.TYPE_ACTIVITY_SEGMENT,DataType.AGGREGATE_ACTIVITY_SUMMARY) {

    override val scope: Scope
        get() = Fitness.SCOPE_ACTIVITY_READ

    override val requestCode: FitActionRequestCode
        get() = FitActionRequestCode.GET_ACTIVITY_DATA

    override fun readType(builder: DataReadRequest.Builder) {
        builder.aggregate(type[0],type[1])
    }
    override fun setTimeRange(builder: DataReadRequest.Builder) {
        val endTime = now.timeInMillis
        // This changes the shared now calendar, so it holds the start time afterwards; from 31
        // March, Calendar clamps it to the end of February.
        now.add(Calendar.MONTH, -1)
        val startTime = now.timeInMillis
        builder.bucketByTime(1,TimeUnit.DAYS)
            .setTimeRange(startTime, endTime, TimeUnit.MILLISECONDS)
    }
}
