package com.evberio.fitsw.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

@Suppress("unused")
data class Metric (
    // The id of the assessment to which the metric is being added.
    var assessment_id: Int?,

    // The name of the assessment to which the metric is belonging to.
    var assessment_name: String?,

    // The id of the user that receives the assessment.
    var user_id_number: String?,

    // The description of the metric.
    var description: String?,

    // The order of the metric.
    var preferred_order: Int?,

    // The id of the metric integration that is being used.
    var integration_id: Int?,

    // The id of the metric that is being added.
    var metric_id: Int?,

    // The unit of the metric.
    var unit: String?,

    // The id of the chosen unit.
    var unit_id: String?,

    // The category of the metric.
    var categorization: MetricCategorizationItem?,

    // The client's progress data for the metric.
    var progress_data: List<MetricProgressDataPoint>?
) : Parcelable {
    /**
     * Fields are read back in exactly the order writeToParcel writes them, so adding, removing or
     * reordering a field means changing both methods together. Each nullable Int is preceded by a
     * flag: 0 means null and no value follows, any other value means the next int is the value.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) MetricCategorizationItem.createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) ArrayList<MetricProgressDataPoint>().apply {
            // The element count comes right after the presence flag. An empty list is written as
            // flag 1 and size 0, so it comes back as an empty list, not null.
            val size = parcel.readInt()
            for (i in 0 until size) {
                // Elements are read inline with no per-item flag, which matches the writer, where
                // list items cannot be null.
                add(parcelableCreator<MetricProgressDataPoint>().createFromParcel(parcel))
            }
        } else null
    )

    /**
     * For a present value the flag 1 must be written before the value itself, because the reading
     * constructor checks the flag first. Strings need no flag since writeString and readString
     * carry null themselves.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        assessment_id?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(assessment_name)
        parcel.writeString(user_id_number)
        parcel.writeString(description)
        preferred_order?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        integration_id?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        metric_id?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(unit)
        parcel.writeString(unit_id)
        // The category is written inline after its flag rather than as a Parcelable, so it is read
        // back directly through MetricCategorizationItem.createFromParcel.
        categorization?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        // Layout is flag, size, then each point; a null list writes only the 0 flag.
        progress_data?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { dataPoint ->
                dataPoint.writeToParcel(parcel, flags)
            }
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Metric> {
        override fun createFromParcel(parcel: Parcel): Metric {
            return Metric(parcel)
        }

        override fun newArray(size: Int): Array<Metric?> {
            return arrayOfNulls(size)
        }
    }
}
