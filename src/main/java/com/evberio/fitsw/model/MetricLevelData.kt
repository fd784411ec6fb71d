/*
 * Groups an overall level, per-category levels and a profile picture string; not Parcelable.
 */
package com.evberio.fitsw.model

data class MetricLevelData (
    var overall: MetricCategoryLevel?,
    var categories: MutableList<MetricCategoryLevel>?,
    var profile_pic:String?
)
