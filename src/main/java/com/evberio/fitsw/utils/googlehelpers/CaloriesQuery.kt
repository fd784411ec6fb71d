/*
 * Builds a daily-bucketed aggregate of calories expended over the month ending at construction
 * time, with no point limit, under the activity-read scope.
 */
package com.evberio.fitsw.utils.googlehelpers

import com.google.android.gms.common.api.Scope
import com.google.android.gms.fitness.Fitness
import com.google.android.gms.fitness.data.DataType
import com.google.android.gms.fitness.request.DataReadRequest
import java.util.Calendar
import java.util.concurrent.TimeUnit

class CaloriesQuery : FitQuery(null, DataType.AGGREGATE_CALORIES_EXPENDED) {

    override val scope: Scope
        get() = Fitness.SCOPE_ACTIVITY_READ

    override val requestCode: FitActionRequestCode
        get() = FitActionRequestCode.GET_CALORIES_DATA

    override fun setTimeRange(builder: DataReadRequest.Builder) {
        // This runs from the FitQuery constructor; the end time is read before now is moved back,
        // so the range is one month back to now.
        val endTime = now.timeInMillis
        now.add(Calendar.MONTH, -1)
        val startTime = now.timeInMillis
        builder.bucketByTime(1,TimeUnit.DAYS)
            .setTimeRange(startTime, endTime, TimeUnit.MILLISECONDS)
    }

    override fun readType(builder: DataReadRequest.Builder) {
        builder.aggregate(type[0])
    }
}
