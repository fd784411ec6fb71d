/*
 * Base for Google Fit read requests: the constructor fills one DataReadRequest.Builder with the
 * optional point limit, server queries, data type and time range, and build() turns it into the
 * request. Subclasses supply the scope and request code.
 */
package com.evberio.fitsw.utils.googlehelpers

import com.google.android.gms.common.api.Scope
import com.google.android.gms.fitness.data.DataType
import com.google.android.gms.fitness.request.DataReadRequest
import java.util.Calendar
import java.util.TimeZone
import java.util.concurrent.TimeUnit

abstract class FitQuery(var limit: Int?, vararg var type: DataType) {
    val now: Calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
    val builder = DataReadRequest.Builder()

    abstract val scope: Scope

    abstract val requestCode: FitActionRequestCode

    // Subclasses customise the request through the open readType/setTimeRange hooks
    init {
        limit?.let { builder.setLimit(it) }
        builder.enableServerQueries()
        // These open hooks run during base construction, before any subclass initialiser, so
        // overrides may only use now and type.
        readType(builder)
        setTimeRange(builder)
    }
    fun build(): DataReadRequest {
        return builder.build()
    }

    open fun readType(builder: DataReadRequest.Builder){
        builder.read(type[0])
    }

    open fun setTimeRange(builder: DataReadRequest.Builder){
        builder.setTimeRange(1,now.timeInMillis,TimeUnit.MILLISECONDS)
    }
}
